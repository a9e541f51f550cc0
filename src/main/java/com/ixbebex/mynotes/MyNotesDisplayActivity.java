/*
 * Shows one note read-only. The name comes from the "note_name" extra and the text is read from
 * MyNotes by that name into a disabled text field whose colours follow the system night mode. The
 * edit button passes both on to the editor, and the home button finishes the list screen and this
 * one. The static context is set so the edit and delete screens can close this screen after
 * changing the note.
 */
package com.ixbebex.mynotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class MyNotesDisplayActivity extends Activity
{

	RelativeLayout  header_rel_out_notedisplay ;
	
	Button          selectedmynotesbutton;
	Button          selectednotebutton;
	
	EditText        note_et;	
	
	Button          editbutton_notedisplay;
	Button          homebutton_notedisplay;
	
	public static Context context_notedisplay;
	
	private DataBaseManager dataBase;
	
	/**
	 * noteData stays null when no row matches the name, and the edit button then passes null as
	 * "note_data".
	 */
	String          noteName,
	                noteData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mynotedisplay_view);
		
		header_rel_out_notedisplay = (RelativeLayout)findViewById(R.id.header_rel_out_notedisplay);
		selectedmynotesbutton = (Button)findViewById(R.id.selected_mynotes_btn);
		selectednotebutton = (Button)findViewById(R.id.selected_note_btn);
		editbutton_notedisplay = (Button)findViewById(R.id.editbutton_notedisplay);
				
		homebutton_notedisplay = (Button)findViewById(R.id.homebutton_notedisplay);
		
		note_et = (EditText)findViewById(R.id.notedisplay_et);
		
		context_notedisplay = this;	
		
		// Layout and colours are applied after every view is found, since both methods use the
		// view fields.
		configurationscreen();
		
		// Handle dark Mode
		handleDarkMode();
		
		Intent intent = getIntent();		
		noteName = intent.getStringExtra("note_name");
		
		selectednotebutton.setText(noteName);
		selectedmynotesbutton.setText("My Notes");
		
		dataBase = DataBaseManager.instance();			
		
		// get the note data; quotes in the name are doubled for the SQL literal
		Cursor cursor4 = dataBase.select("select noteData from MyNotes where noteName = '"+String.valueOf(noteName).replace("'", "''")+"'");
		
		// moveToFirst is false when no row has this name, leaving the field empty; if several rows
		// share the name, only the first is shown.
		if (cursor4.moveToFirst()) 
		{
			noteData = cursor4.getString(cursor4.getColumnIndex("noteData"));
						
			// Load notes	
			note_et.setText(noteData);
		}	
		cursor4.close();
		
		// make the edit text uneditable
		note_et.setEnabled(false);
		
		editbutton_notedisplay.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent myIntent = new Intent(MyNotesDisplayActivity.this,MyNotesEditActivity.class);
				// The name as loaded, not edited, so the editor can find and replace the stored
				// row.
				myIntent.putExtra("note_name", noteName);	
				myIntent.putExtra("note_data", noteData);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(myIntent);
			}
		});
		
		homebutton_notedisplay.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{				
				((Activity) MyNotesBeginActivity.context_mynotes).finish();
				// Finishing the list screen first means home leaves the notes screens entirely
				// instead of returning to the list.
				finish();
				
			}
		});
	}

	/******************************************************************/
	/* configuration of the layouts					  				  */
	/******************************************************************/
	public void configurationscreen()
	{
		
		// header
		RelativeLayout.LayoutParams layoutParams_headerout = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		layoutParams_headerout.addRule(RelativeLayout.ALIGN_TOP);		
		header_rel_out_notedisplay.setLayoutParams(layoutParams_headerout);
		
		RelativeLayout.LayoutParams layoutParams_editbutton = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);
        layoutParams_editbutton.topMargin   = (iradtechUtility.mScreenHeight * 3)/iradtechUtility.VAR_PERCENT;
        layoutParams_editbutton.leftMargin = (iradtechUtility.mScreenWidth* 2)/iradtechUtility.VAR_PERCENT;
        layoutParams_editbutton.addRule(RelativeLayout.ALIGN_TOP);
        layoutParams_editbutton.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        editbutton_notedisplay.setLayoutParams(layoutParams_editbutton);
        
        RelativeLayout.LayoutParams layoutParams_homebutton = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);
        layoutParams_homebutton.topMargin   = (iradtechUtility.mScreenHeight * 3)/iradtechUtility.VAR_PERCENT; 
        layoutParams_homebutton.rightMargin = (iradtechUtility.mScreenWidth* 2)/iradtechUtility.VAR_PERCENT;
        layoutParams_homebutton.addRule(RelativeLayout.ALIGN_TOP);
        layoutParams_homebutton.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        homebutton_notedisplay.setLayoutParams(layoutParams_homebutton);
        
        RelativeLayout.LayoutParams layout_selectedmynotes = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_selectedmynotes.addRule(RelativeLayout.BELOW, header_rel_out_notedisplay.getId());        
        selectedmynotesbutton.setLayoutParams(layout_selectedmynotes);
        
        RelativeLayout.LayoutParams layout_selectednotes = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_selectednotes.addRule(RelativeLayout.BELOW, selectedmynotesbutton.getId());        
        selectednotebutton.setLayoutParams(layout_selectednotes);
        
        // The note field spans the full width and 60 percent of the screen height, below the note
        // name label.
        RelativeLayout.LayoutParams items_layout3 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 60)/iradtechUtility.VAR_PERCENT);
        items_layout3.addRule(RelativeLayout.BELOW, selectednotebutton.getId());        
        note_et.setLayoutParams(items_layout3);
	}
        
    public void handleDarkMode ()
    {
    	// The mask keeps only the night bits of uiMode, leaving YES, NO or UNDEFINED to switch on.
    	int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    	switch(uiMode) 
        {		  	
        	case Configuration.UI_MODE_NIGHT_YES:
        		note_et.setBackgroundColor(Color.DKGRAY);
            	note_et.setTextColor(Color.WHITE);
        	break;
		            
        	case Configuration.UI_MODE_NIGHT_NO:
        		note_et.setBackgroundColor(Color.WHITE);
            	note_et.setTextColor(Color.BLACK);
            break;
			           
            // An undefined night mode gets the same light colours as NO.
            default:
            	note_et.setBackgroundColor(Color.WHITE);
            	note_et.setTextColor(Color.BLACK);
            break;
		}
    }

}
