/*
 * Lists the names of all notes stored in the MyNotes table, sorted by name, and is the entry point
 * of the notes screens. The list is rebuilt in onResume, so a note saved, renamed or deleted in
 * the other screens shows up when the user comes back here. Tapping a row opens the display screen
 * for that name, the create button opens the editor with an empty name and text, and the home
 * button closes this screen. The static context lets the display screen close this activity as
 * well.
 */
package com.ixbebex.mynotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.myroutines.ArrayAdapterMyRoutines;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.ArrayList;

public class MyNotesBeginActivity extends Activity
{

	RelativeLayout hdr_rel_mynotes;
	Button create_btn_mynotes;
	Button home_btn_mynotes;
	Button selectedcategorybutton;
	ListView mynotes_lv; 
	
	/**
	 * Set in onCreate so that the home button of MyNotesDisplayActivity can finish this screen
	 * together with itself.
	 */
	public static Context context_mynotes;

	private DataBaseManager dataBase;	

	public static final String TABLE_NAME = "MyNotes";
	
	/**
	 * Backs the list view: a clicked row position indexes straight into this list, so it must hold
	 * the names in the same order the adapter shows them.
	 */
	ArrayList<String> myNotesArrayList;
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mynotesbegin_view);
	
		hdr_rel_mynotes = (RelativeLayout)findViewById(R.id.header_rel_out_mynotes);
		create_btn_mynotes = (Button)findViewById(R.id.createbutton_mynotes);
		home_btn_mynotes = (Button)findViewById(R.id.homebutton_mynotes);
		selectedcategorybutton = (Button)findViewById(R.id.mynotes_selected_btn);
		mynotes_lv = (ListView)findViewById(R.id.mynotes_listview);
		
		context_mynotes = this;	
	
		configurationscreen();
		
		selectedcategorybutton.setText("My Notes");
	
		// set database
		dataBase = DataBaseManager.instance();		
		
		// Created here and filled in onResume, which the lifecycle runs after onCreate, so the
		// list exists before it is first cleared.
		myNotesArrayList = new ArrayList<String>();
		
		mynotes_lv.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) 
			{
				// Works because the adapter set in onResume is built over this same list.
				String mrSelected = myNotesArrayList.get(position);
				
				Intent myIntent = new Intent(MyNotesBeginActivity.this,MyNotesDisplayActivity.class);
				myIntent.putExtra("note_name", mrSelected);	
				// With SINGLE_TOP, a display screen already at the top of the task is reused
				// rather than stacked again.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(myIntent);
			}			
		});
		create_btn_mynotes.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent = new Intent(MyNotesBeginActivity.this,MyNotesEditActivity.class);
				// The empty name marks a new note: the editor hides its delete button when the
				// name it receives is empty.
				myIntent.putExtra("note_name", "");	
				myIntent.putExtra("note_data", "");
				myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(myIntent);
			}
		});
		
		home_btn_mynotes.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Cleared before reloading; without it each return to this screen would append every name
		// again.
		myNotesArrayList.clear();		
		
		// get the list of notes
		Cursor cursor = dataBase.select("select " + "noteName" + " from " + TABLE_NAME + " order by " + "noteName");
		
		// moveToNext returns false at once on an empty result, so an empty table leaves the list
		// empty.
		while(cursor.moveToNext()) 
		{
			// get name of notes
			myNotesArrayList.add(cursor.getString(cursor.getColumnIndex("noteName"))); 			
		} 
		cursor.close();
		
		// A new adapter is set on each resume over the reloaded list.
		ArrayAdapterMyRoutines arrayAdapter = new ArrayAdapterMyRoutines(MyNotesBeginActivity.this, R.layout.list_bodypart_exam, myNotesArrayList);		
		mynotes_lv.setAdapter(arrayAdapter);
		
	}	
	
	/******************************************************************/
	/* configuration of the layouts											  */
	/******************************************************************/
	
	public void configurationscreen()
	{
		// header
		RelativeLayout.LayoutParams layoutParams_headerout = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		// Widths and heights here are fractions of the screen size; multiplying before dividing
		// keeps more precision, since the integer division truncates.
		layoutParams_headerout.addRule(RelativeLayout.ALIGN_PARENT_TOP);		
		hdr_rel_mynotes.setLayoutParams(layoutParams_headerout);			
		
		RelativeLayout.LayoutParams layoutParams_createbutton = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);
        layoutParams_createbutton.topMargin   = (iradtechUtility.mScreenHeight * 3)/iradtechUtility.VAR_PERCENT;    	 
        layoutParams_createbutton.rightMargin = (iradtechUtility.mScreenWidth * 2)/iradtechUtility.VAR_PERCENT;
        layoutParams_createbutton.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams_createbutton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right-aligned params go to the home button, so home sits top right and create
        // (below) top left.
        home_btn_mynotes.setLayoutParams(layoutParams_createbutton);
                
        RelativeLayout.LayoutParams layoutParams_homebutton = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);  
        layoutParams_homebutton.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams_homebutton.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams_homebutton.topMargin   = (iradtechUtility.mScreenHeight * 3)/iradtechUtility.VAR_PERCENT; 
        layoutParams_homebutton.leftMargin = (iradtechUtility.mScreenWidth* 2)/iradtechUtility.VAR_PERCENT;
        create_btn_mynotes.setLayoutParams(layoutParams_homebutton);        
        
        RelativeLayout.LayoutParams layout_selectedcategory = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,ViewGroup.LayoutParams.WRAP_CONTENT);			        
        // The category label is placed under the header, and the list under the label, by view id.
        layout_selectedcategory.addRule(RelativeLayout.BELOW, hdr_rel_mynotes.getId());		    
        selectedcategorybutton.setLayoutParams(layout_selectedcategory);
        
        RelativeLayout.LayoutParams items_layout = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,ViewGroup.LayoutParams.WRAP_CONTENT);       
        items_layout.addRule(RelativeLayout.BELOW, selectedcategorybutton.getId());        
        mynotes_lv.setLayoutParams(items_layout);
	}
}
