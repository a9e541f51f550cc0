/*
 * Confirmation screen for deleting a routine, showing the name passed in the "deleteroutinename"
 * extra. Delete removes every MyRoutines row with that name, then finishes the edit-name screen,
 * the positions screen and this one; cancel only finishes this screen.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class MyRoutinesDeleteActivity extends Activity {

	/**
	 * Set to this instance in onCreate, following the pattern of the other routine screens.
	 */
	public static Context context_deleteroutine;
	RelativeLayout header_rel_out_delete; 
	Button deleteroutinebutton, deletebutton, cancbutton;
	private DataBaseManager dataBase;
	String deleteroutinename_str;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myroutinedelete_view);
		
		header_rel_out_delete = (RelativeLayout) findViewById(R.id.header_rel_out_deleteroutine);
		deleteroutinebutton = (Button) findViewById(R.id.delete_routine_btn);
		deletebutton = (Button) findViewById(R.id.delete_button);
		cancbutton = (Button) findViewById(R.id.canc_button);
		MyRoutinesDeleteActivity.context_deleteroutine = MyRoutinesDeleteActivity.this;
		
		
		configurationscreen();
		
		Intent intent=getIntent();
		// If the extra is absent this is null, and String.valueOf below then turns it into the
		// text "null".
		deleteroutinename_str=intent.getStringExtra("deleteroutinename");
		deleteroutinebutton.setText(deleteroutinename_str);
		
	
		deletebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The casts that follow need MyRoutinesEditNameActivity and
				// MyRoutinesPositionsActivity to have already stored their static contexts, since
				// both are finished directly.
				dataBase = DataBaseManager.instance();
				// quotes are doubled so names containing apostrophes stay valid SQL
				dataBase.delete("MyRoutines", "routineName = '" + String.valueOf(deleteroutinename_str).replace("'", "''") + "'");
				
				((Activity)MyRoutinesEditNameActivity.context_editroutinename).finish();
				((Activity)MyRoutinesPositionsActivity.context_routinepositions).finish();
				// Finishing all three screens closes the flow that showed the now-deleted routine.
				MyRoutinesDeleteActivity.this.finish();
				
			}
		});
		
		
		cancbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyRoutinesDeleteActivity.this.finish();
				
			}
		});
		
	}



	/**
	 * Only the header is sized here, as full width by 14 height units per VAR_PERCENT.
	 */
	public void configurationscreen() {

		
		RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				14 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
	
		ll1.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_delete.setLayoutParams(ll1);

		
	}
	
	
	
	
}
