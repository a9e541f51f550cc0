/*
 * Creates or edits a note. The "note_name" and "note_data" extras fill the two fields; an empty
 * name means a new note and hides the delete button. Save trims both fields, needs both to be
 * non-empty, then deletes the row under the original name and inserts the typed name and text, so
 * renaming replaces the old row. It also closes the display screen, which otherwise would still
 * show the old text, and shows a result dialog. Delete hands the original name to the confirm
 * screen.
 */
package com.ixbebex.mynotes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.utility.AlertDialogManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class MyNotesEditActivity extends Activity
{

	Button savebutton;
	Button cancelbutton;
	Button deletebutton;	
	
	RelativeLayout header_rel_out_noteedit;
	EditText notename_et;
	
	TextView note_tv;
	EditText note_et;			
	
	public static Context context_noteedit;
	
	private DataBaseManager dataBase;
	
	/**
	 * noteName_str and noteData_str first hold the extras, then what the user typed at the last
	 * save.
	 */
	String noteName_str,
	       noteData_str,
	       origName_str;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mynoteedit_view);
		
		header_rel_out_noteedit = (RelativeLayout)findViewById(R.id.header_rel_out_mynoteedit);
		savebutton   = (Button)findViewById(R.id.mynoteedit_save_button);
		cancelbutton = (Button)findViewById(R.id.mynoteedit_canc_button);
		deletebutton = (Button)findViewById(R.id.mynoteedit_delete_button);
		note_et      = (EditText)findViewById(R.id.mynoteedit_note_et);
		notename_et  = (EditText)findViewById(R.id.mynoteedit_notename_et);
		
		note_tv      = (TextView)findViewById(R.id.mynoteedit_note_tv);
		
		context_noteedit = this;	
		
		configurationscreen();
		
		// Handle dark Mode
		handleDarkMode();
		
		Intent intent = getIntent();
		noteName_str = intent.getStringExtra("note_name");
		noteData_str = intent.getStringExtra("note_data");
		
		notename_et.setText(noteName_str);
		note_et.setText(noteData_str);
		
		notename_et.setEnabled(true);
		note_et.setEnabled(true);
		
		// Kept apart because noteName_str is overwritten with the typed name on save. The delete
		// before insert and the delete screen both use this name of the stored row.
		origName_str = noteName_str;
		
		// Only a stored note can be deleted: the list screen sends an empty name for a new note,
		// the display screen the loaded one.
		if(origName_str.isEmpty()) 
			deletebutton.setVisibility(View.GONE);
		else 
			deletebutton.setVisibility(View.VISIBLE);
		
		savebutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Trimmed first, so a field of only spaces, such as "   ", becomes "" and fails
				// the check below.
				noteName_str =  notename_et.getText().toString().trim();				
				noteData_str =  note_et.getText().toString().trim();
				
				 if(!noteName_str.isEmpty() && !noteData_str.isEmpty()) 
				 {
					 
					// Update Note
					dataBase = DataBaseManager.instance();	
										
					// quotes in the name are doubled for the SQL literal
					dataBase.delete("MyNotes", "noteName = '"+origName_str.replace("'", "''")+"'");
					
					// Delete then insert acts as an update that can also change the name, since
					// the row is keyed only by noteName in the shown queries.
					ContentValues values3 = new ContentValues();					
					values3.put("noteName", noteName_str);
					values3.put("noteData", noteData_str);			
					dataBase.insert("MyNotes", values3);
					// Later saves and the delete button now target the saved row: open "Shopping",
					// rename to "Groceries" and save, and a second save deletes "Groceries", not
					// "Shopping".
					origName_str = noteName_str;
					
					// Null when the editor was opened from the list screen and no display screen
					// has been created yet.
					if(MyNotesDisplayActivity.context_notedisplay != null)
						((Activity) MyNotesDisplayActivity.context_notedisplay).finish();
																
					new AlertDialogManager().showAlertDialog(MyNotesEditActivity.this, "My Notes",
							"Note Successfully Saved!", true);
					
				 }
				 else				 
					 new AlertDialogManager().showAlertDialog(MyNotesEditActivity.this, 
							 "Insufficient notes data!",
				    		  "Save requires name and note", 
				    		  false); 
			}
		});
		
		cancelbutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{			
				finish();
				
			}
		});		
		deletebutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Intent myIntent = new Intent(MyNotesEditActivity.this,MyNotesDeleteActivity.class);				
				// The original name is passed because the delete screen removes the stored row,
				// whatever is typed now.
				myIntent.putExtra("deletenotename", origName_str);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(myIntent);
				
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
		header_rel_out_noteedit.setLayoutParams(layoutParams_headerout);		
		
		        
        RelativeLayout.LayoutParams items_layout3 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT,(iradtechUtility.mScreenHeight * 60)/iradtechUtility.VAR_PERCENT);
        // The note field is placed under the note label by id and takes 60 percent of the screen
        // height.
        items_layout3.addRule(RelativeLayout.BELOW, note_tv.getId());        
        note_et.setLayoutParams(items_layout3);
	}
       
    public void handleDarkMode ()
    {
    	// Same night-mode check as the display screen, applied to both the name and note fields.
    	int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    	switch(uiMode) 
        {		  	
        	case Configuration.UI_MODE_NIGHT_YES:
        		note_et.setBackgroundColor(Color.DKGRAY);
            	note_et.setTextColor(Color.WHITE);
            	notename_et.setBackgroundColor(Color.DKGRAY);
            	notename_et.setTextColor(Color.WHITE);
        	break;
		            
        	case Configuration.UI_MODE_NIGHT_NO:
        		note_et.setBackgroundColor(Color.WHITE);
            	note_et.setTextColor(Color.BLACK);
            	notename_et.setBackgroundColor(Color.WHITE);
            	notename_et.setTextColor(Color.BLACK);
            break;
			           
            default:
            	note_et.setBackgroundColor(Color.WHITE);
            	note_et.setTextColor(Color.BLACK);
            	notename_et.setBackgroundColor(Color.WHITE);
            	notename_et.setTextColor(Color.BLACK);
            break;
		}
    }
}
