/*
 * Asks the user to confirm deleting the note named by the "deletenotename" extra. Confirming
 * removes the rows with that name from MyNotes, then finishes the edit and display screens through
 * their static contexts and finishes itself, so the user lands back on the screen under them,
 * where the list screen reloads its names on resume. Cancel only closes this screen.
 */
package com.ixbebex.mynotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class MyNotesDeleteActivity extends Activity
{

	RelativeLayout  header_rel_out_delete_note;
	Button          deletednotebutton;
	Button          deletebutton;
	Button          cancbutton;

	public static Context context_deletenote;
	
	private DataBaseManager dataBase;
	
	String  deletenotename_str;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mynotedelete_view);
		
		header_rel_out_delete_note = (RelativeLayout)findViewById(R.id.header_rel_out_deletenote);
		deletednotebutton = (Button)findViewById(R.id.delete_note_btn);		
		deletebutton = (Button)findViewById(R.id.notedelete_delete_button);
		cancbutton   = (Button)findViewById(R.id.notedelete_canc_button);
		
		context_deletenote = this;
		
		configurationscreen();
		
		Intent intent = getIntent();		
		// The editor sends its origName_str here, the name of the stored row rather than what is
		// typed in the name field.
		deletenotename_str = intent.getStringExtra("deletenotename");
		
		deletednotebutton.setText(deletenotename_str);
		
		deletebutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				// Deleting Note
				dataBase = DataBaseManager.instance();			
				
				// quotes in the name are doubled for the SQL literal
				dataBase.delete("MyNotes", "noteName = '"+String.valueOf(deletenotename_str).replace("'", "''")+"'");
				
				((Activity) MyNotesEditActivity.context_noteedit).finish();
				((Activity) MyNotesDisplayActivity.context_notedisplay).finish();
				
				// Finished last, after the screens beneath it, so the back stack drops straight to
				// the screen that opened the editor.
				finish();				
			}
		});
		
		cancbutton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{	
				finish();
			}
		});        
	}
	
	/******************************************************************/
	/* configuration of the layouts											  */
	/******************************************************************/
	public void configurationscreen()
	{
		// header
		RelativeLayout.LayoutParams layoutParams_headerout = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		// Only the header is sized here; the buttons keep their layout file sizes.
		layoutParams_headerout.addRule(RelativeLayout.ALIGN_TOP);		
		header_rel_out_delete_note.setLayoutParams(layoutParams_headerout);         
	}
}
