/*
 * Collects the name for a new routine and hands it to MyRoutinesNewPositionsActivity in the
 * "newroutinename" extra; an empty or whitespace-only entry shows an alert instead. onCreate binds
 * the views, sizes the header, colours the text box for the current night mode and then wires the
 * two buttons. The instance is kept in the static context_newroutinename so that the positions
 * screen can finish it once the routine is saved or cancelled.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixbebex.utility.AlertDialogManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class MyRoutinesNewNameActivity extends Activity
{
	RelativeLayout header_rel_out_newroutinename;
	EditText newroutinename_ed_txt;
	Button okbutton,cancbutton;
	String newroutinename_str;
	/**
	 * Set in onCreate. MyRoutinesNewPositionsActivity casts it back to Activity and calls finish()
	 * on it, so it must be assigned before that screen starts.
	 */
	public static Context context_newroutinename;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newroutinename_view);
		header_rel_out_newroutinename = (RelativeLayout) findViewById(R.id.header_rel_out_newroutinename);
		newroutinename_ed_txt = (EditText) findViewById(R.id.newroutinename_edittext);
		okbutton = (Button) findViewById(R.id.ok_button);
		cancbutton = (Button) findViewById(R.id.canc_button);
		context_newroutinename = this;
		configurationscreen();
		handleDarkMode();
		okbutton.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				newroutinename_str = newroutinename_ed_txt.getText().toString();
				// Trimming only decides whether the entry is valid. The untrimmed text is what
				// gets passed on, so "  Legs " is sent with its spaces.
				if(newroutinename_str.trim().length()>0)
				{
					// navigate to next screen: MyRoutinesNewPositionsActivity
					Intent newroutinepositions = new Intent(MyRoutinesNewNameActivity.this, MyRoutinesNewPositionsActivity.class);
					newroutinepositions.putExtra("newroutinename", newroutinename_str);
					// With SINGLE_TOP, a positions screen already on top of the task is reused
					// instead of a second one being stacked.
					newroutinepositions.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(newroutinepositions);
				}
				else
				{
					AlertDialogManager alert = new AlertDialogManager();
            		alert.showAlertDialog(MyRoutinesNewNameActivity.this, "Routine name required", "Provide a name for your new routine.", false);
				}
			}
		});
		
		cancbutton.setOnClickListener(new View.OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				finish();
			}
		});
	}

	public void configurationscreen()
	{
		// The header is mScreenWidth*100/VAR_PERCENT wide and 14 parts of the screen height high.
		// Multiplying before dividing keeps integer precision: a height of 1920 with VAR_PERCENT
		// 100 gives 1920*14/100 = 268 px, with the .8 dropped.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		params.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_newroutinename.setLayoutParams(params);
		
	}
	
	// Checking device is in Dark Mode or not
		public void handleDarkMode()
		{
			// Masking uiMode keeps only the night bits, so the switch sees just YES, NO or
			// UNDEFINED.
			int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			switch (nightMode) {
	        case Configuration.UI_MODE_NIGHT_YES:
	        	newroutinename_ed_txt.setBackgroundColor(Color.DKGRAY);
	        	newroutinename_ed_txt.setTextColor(Color.WHITE);
	            break;

	        case Configuration.UI_MODE_NIGHT_NO:
	        	newroutinename_ed_txt.setBackgroundColor(Color.WHITE);
	        	newroutinename_ed_txt.setTextColor(Color.BLACK);
	            break;

	        case Configuration.UI_MODE_NIGHT_UNDEFINED:
	        // Undefined or unexpected values fall back to the same light colours as NIGHT_NO.
	        default:
	        	newroutinename_ed_txt.setBackgroundColor(Color.WHITE);
	        	newroutinename_ed_txt.setTextColor(Color.BLACK);
	        	break;
			}
		}
}
