/*
 * Start screen for routines: it lists every distinct routine name stored in the MyRoutines table
 * and opens the chosen routine in MyRoutinesPositionsActivity. The list is reloaded in onResume,
 * so names added, renamed or deleted on the screens this one launches appear when the user
 * returns. The create button opens MyRoutinesNewNameActivity, and the home button finishes this
 * screen. A static field holds this instance for other screens.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.ArrayList;

public class MyRoutinesBeginActivity extends Activity {

	/**
	 * Set to this instance in onCreate; it holds the most recently created instance.
	 */
	public static Context context_myroutines;
	RelativeLayout hdr_rel_myroutines;
	Button create_btn_myroutines, home_btn_myroutines;
	Button selectedcategorybutton;
	ListView myroutines_lv;
	
	/**
	 * Backs both the adapter and the click lookup, so a clicked position indexes the same names
	 * that are shown.
	 */
	ArrayList<String> myRoutinesArrayList;
	private DataBaseManager dataBase;
	public static final String TABLE_NAME = "MyRoutines";
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myroutinesbegin_view);

		hdr_rel_myroutines = (RelativeLayout) findViewById(R.id.header_rel_out_myroutines);
		create_btn_myroutines = (Button) findViewById(R.id.createbutton_myroutines);
		home_btn_myroutines = (Button) findViewById(R.id.homebutton_myroutines);
		selectedcategorybutton = (Button) findViewById(R.id.myroutines_selected_btn);
		myroutines_lv = (ListView) findViewById(R.id.myroutines_listview);
		
		MyRoutinesBeginActivity.context_myroutines = MyRoutinesBeginActivity.this;

		// Must follow the findViewById calls, since it sets layout params on those views.
		configurationscreen();
		
		selectedcategorybutton.setText("My Routines");
		
		dataBase = DataBaseManager.instance();
		// Created empty here and filled in onResume, which Android runs after onCreate.
		myRoutinesArrayList = new ArrayList<String>();
		
		



		
		myroutines_lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				//position is the position of the list view item that is clicked
				String routine_name = myRoutinesArrayList.get(position);

				Intent routinepositions_view_intent = new Intent(MyRoutinesBeginActivity.this, MyRoutinesPositionsActivity.class);
				routinepositions_view_intent.putExtra("routine_name", routine_name);
				// SINGLE_TOP reuses the target if it is already at the top of the task instead of
				// stacking a second copy.
				routinepositions_view_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(routinepositions_view_intent);
					
			}});
		
		

		create_btn_myroutines.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				

				Intent newroutinename_intent = new Intent(MyRoutinesBeginActivity.this, MyRoutinesNewNameActivity.class);
				newroutinename_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(newroutinename_intent);
				
			}
		});
		
		
		home_btn_myroutines.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyRoutinesBeginActivity.this.finish();
				
			}
		});
		
		
	
		
	}

	
	/**
	 * Runs after onCreate and on each return to this screen; clearing first keeps names from being
	 * added twice.
	 */
	protected void onResume(){
		super.onResume();

		myRoutinesArrayList.clear();

		// The table has one row per exam in a routine, so distinct gives each name once; for
		// instance, a routine "Arm" saved with three exams has three rows but appears once, sorted
		// by name.
		Cursor cursor = dataBase.select("select distinct routineName from " + TABLE_NAME + " order by routineName");
		
		while(cursor.moveToNext()){
		
			// A routine whose rows were all deleted has no row left here, so it disappears from
			// the list.
			myRoutinesArrayList.add(cursor.getString(cursor.getColumnIndex("routineName")));
		}

		cursor.close();
		// A new adapter is built on each resume over the refreshed list.
		ArrayAdapterMyRoutines dataAdapter = new ArrayAdapterMyRoutines(MyRoutinesBeginActivity.this, R.layout.list_bodypart_exam, myRoutinesArrayList);
		myroutines_lv.setAdapter(dataAdapter);
		
	}


	/**
	 * Sizes are fractions of the screen: the header takes 14 height units per VAR_PERCENT, home
	 * sits at the top right and create at the top left, each 20 by 8 units.
	 */
	public void configurationscreen() {

		RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				14 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
	
		ll1.addRule(RelativeLayout.ALIGN_TOP);
		hdr_rel_myroutines.setLayoutParams(ll1);
		
		
		RelativeLayout.LayoutParams ll7 = new RelativeLayout.LayoutParams(
				20 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				8 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
		ll7.topMargin = 3 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT;
		ll7.rightMargin = 2 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT;
		ll7.addRule(RelativeLayout.ALIGN_TOP);
		ll7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		home_btn_myroutines.setLayoutParams(ll7);
		
		
		RelativeLayout.LayoutParams ll8 = new RelativeLayout.LayoutParams(
				20 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				8 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
		ll8.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		ll8.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ll8.topMargin = 3 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT;
		ll8.leftMargin = 2 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT;
		create_btn_myroutines.setLayoutParams(ll8);
	
		
		RelativeLayout.LayoutParams ll9 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The category label is placed below the header and the list below that label, by the ids
		// these views have in the layout.
		ll9.addRule(RelativeLayout.BELOW,hdr_rel_myroutines.getId());
		selectedcategorybutton.setLayoutParams(ll9);
		
		
		RelativeLayout.LayoutParams ll10 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll10.addRule(RelativeLayout.BELOW,selectedcategorybutton.getId());
		myroutines_lv.setLayoutParams(ll10);
	}


	

	

}
