/*
 * Edits a routine's name, prefilled from the "origroutinename" extra. OK with non-blank text
 * starts MyRoutinesEditPositionsActivity with both the original and the edited name, while blank
 * text shows an alert instead. Delete opens MyRoutinesDeleteActivity with the original name, and
 * cancel finishes this screen. This screen stays open under the next ones, which finish it through
 * the static context field.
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

public class MyRoutinesEditNameActivity extends Activity {

	/**
	 * Read by MyRoutinesDeleteActivity and MyRoutinesEditPositionsActivity to finish this screen,
	 * so it has to be set in onCreate before either one can run.
	 */
	public static Context context_editroutinename;
	RelativeLayout header_rel_out_editroutinename; 
	EditText editroutinename_ed_txt; 
	Button okbutton, cancbutton, deletebutton; 
    String editroutinename_str;
    /**
     * Kept apart from the edited text because the positions screen deletes rows under the old name
     * and inserts under the new one.
     */
    String origroutinename_str;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editroutinename_view);
		
		
		header_rel_out_editroutinename = (RelativeLayout) findViewById(R.id.header_rel_out_editroutinename);
		editroutinename_ed_txt = (EditText) findViewById(R.id.editroutinename_edittext);
		okbutton = (Button) findViewById(R.id.ok_button);
		cancbutton = (Button) findViewById(R.id.canc_button);
		deletebutton = (Button) findViewById(R.id.delete_button);
		MyRoutinesEditNameActivity.context_editroutinename = MyRoutinesEditNameActivity.this;
		
		configurationscreen();
		// Called after the EditText is found, since it recolors it.
		handleDarkMode();
		
		
		Intent intent=getIntent();
		origroutinename_str=intent.getStringExtra("origroutinename");
		// Prefills the field, so pressing OK without typing keeps the same name.
		editroutinename_ed_txt.setText(origroutinename_str);
		
		okbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only the emptiness check trims: "   " raises the alert, while "  Legs " passes
				// and is forwarded with its spaces.
				editroutinename_str=editroutinename_ed_txt.getText().toString();
				if(editroutinename_str.trim().length() >0){
					
					Intent editroutinepositions_intent= new Intent(MyRoutinesEditNameActivity.this, MyRoutinesEditPositionsActivity.class);
					editroutinepositions_intent.putExtra("origroutinename", origroutinename_str);
					editroutinepositions_intent.putExtra("editroutinename", editroutinename_str);
					editroutinepositions_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					// This screen is not finished here; MyRoutinesEditPositionsActivity finishes
					// it on save or cancel.
					startActivity(editroutinepositions_intent);


				}
				else{
					//create alert dialog
					AlertDialogManager alertDialog = new AlertDialogManager();
					//show alert dialog message
					alertDialog.showAlertDialog(MyRoutinesEditNameActivity.this, "Routine name required", "Provide a name for your routine.", true);


				}
				
			}
		});
		
		
		cancbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyRoutinesEditNameActivity.this.finish();
				
			}
		});
		
		
		deletebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent deleteroutine_intent= new Intent(MyRoutinesEditNameActivity.this, MyRoutinesDeleteActivity.class);
				// Sends the original name, not the edited text, so the delete matches the rows
				// that are stored even if the user has typed a new name.
				deleteroutine_intent.putExtra("deleteroutinename", origroutinename_str);
				deleteroutine_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(deleteroutine_intent);
				
			}
		});
		
	}



	public void configurationscreen() {

		
		RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				14 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
	
		ll1.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_editroutinename.setLayoutParams(ll1);

		
	}


	/**
	 * Masks uiMode down to its night bits; night mode gets white text on dark gray, and both "no"
	 * and "undefined" get black on white.
	 */
	public void handleDarkMode(){

		int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		switch (nightModeFlags) {
		case Configuration.UI_MODE_NIGHT_YES:
			editroutinename_ed_txt.setBackgroundColor(Color.DKGRAY);
			editroutinename_ed_txt.setTextColor(Color.WHITE);
			break;

		case Configuration.UI_MODE_NIGHT_NO:
			editroutinename_ed_txt.setBackgroundColor(Color.WHITE);
			editroutinename_ed_txt.setTextColor(Color.BLACK);
			break;


		case Configuration.UI_MODE_NIGHT_UNDEFINED:
		default:
			editroutinename_ed_txt.setBackgroundColor(Color.WHITE);
			editroutinename_ed_txt.setTextColor(Color.BLACK);
			break;

		}
	}
}
