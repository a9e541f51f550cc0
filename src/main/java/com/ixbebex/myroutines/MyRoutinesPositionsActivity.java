/*
 * Shows the saved exams of one routine, named by the "routine_name" extra, and lets the user open
 * an exam, rename the routine or go home. onCreate reads every MyRoutines row with that name into
 * ExamsHolder objects in cursor order and binds them through ArrayAdapterMyRoutinePositions. The
 * same list backs the item click handler, so list positions map straight to holders. The instance
 * is kept in the static context_routinepositions. The home button finishes both this screen and
 * the MyRoutinesBeginActivity instance reached through its static context_myroutines.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.exam.examdetails.ExamDetailsActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.util.ArrayList;

public class MyRoutinesPositionsActivity extends Activity
{
	RelativeLayout header_rel_out_routinepositions;
	Button selectedmyroutinebutton,selectedroutinebutton,editbutton_routinepositions,homebutton_routinepositions;
	ListView routinepositions_lv;
	private DataBaseManager dataBase;
	ArrayList<ExamsHolder>examsArraylist; 
	String routineName;
	/**
	 * Assigned in onCreate, and it keeps pointing at the most recently created instance until
	 * another onCreate replaces it.
	 */
	public static Context context_routinepositions;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.routinepositions_view);	
		header_rel_out_routinepositions = (RelativeLayout) findViewById(R.id.header_rel_out_routinepositions);
		selectedmyroutinebutton = (Button) findViewById(R.id.selected_myroutine_btn);
		selectedroutinebutton = (Button) findViewById(R.id.selected_routine_btn);
		routinepositions_lv = (ListView) findViewById(R.id.routinepositions_listview);
		editbutton_routinepositions = (Button) findViewById(R.id.editbutton_routinepositions);
		homebutton_routinepositions = (Button) findViewById(R.id.homebutton_routinepositions);
		context_routinepositions = this;
		configurationscreen();
		// This name both labels the second header button and filters the query below. A missing
		// extra leaves it null, which String.valueOf turns into the text "null".
		routineName = getIntent().getStringExtra("routine_name");
		selectedroutinebutton.setText(routineName);
		selectedmyroutinebutton.setText("My Routines");
		dataBase = DataBaseManager.instance();
		examsArraylist = new ArrayList<ExamsHolder>();
	    // sqlEscapeString wraps the name in quotes and doubles any inner quote. A name with no
	    // saved rows gives an empty cursor and so an empty list.
	    Cursor cursor = dataBase.select("select posName, exam_id, title, cdata, image1_name, image2_name from MyRoutines where routineName = " + DatabaseUtils.sqlEscapeString(String.valueOf(routineName)));
		while (cursor.moveToNext()) {
			ExamsHolder mExamsHolder = new ExamsHolder();
			// posName was stored as body part plus line separator plus exam name, and it goes
			// whole into the body part field.
			mExamsHolder.setBodyPart(cursor.getString(cursor
					.getColumnIndex("posName")));
			mExamsHolder.setName(cursor.getString(cursor
					.getColumnIndex("title")));
			mExamsHolder.setCdata(cursor.getString(cursor
					.getColumnIndex("cdata")));
			mExamsHolder.setImage1(cursor.getString(cursor
					.getColumnIndex("image1_name")));
			mExamsHolder.setImage2(cursor.getString(cursor
					.getColumnIndex("image2_name")));
			// exam_id is read with getString and stored through setId.
			mExamsHolder.setId(cursor.getString(cursor
					.getColumnIndex("exam_id")));
			examsArraylist.add(mExamsHolder);
		}
		// The cursor is closed only after every row has been copied into holders, since the
		// adapter and click handler use only the list from here on.
		cursor.close();
		ArrayAdapterMyRoutinePositions arrayAdapter = new ArrayAdapterMyRoutinePositions(this, R.layout.list_bodypart_exam, examsArraylist);
		routinepositions_lv.setAdapter(arrayAdapter);

		routinepositions_lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id)
			{
				// The position indexes examsArraylist directly because the adapter was built over
				// that same list, in the same order.
				ExamsHolder mExamsHolder = examsArraylist.get(position);

				// navigate to next screen: ExamDetailsActivity
				Intent myRoutinePositionsToExamDetails = new Intent(MyRoutinesPositionsActivity.this, ExamDetailsActivity.class);
				myRoutinePositionsToExamDetails.putExtra("exam_image1_name", mExamsHolder.getImage1());
				myRoutinePositionsToExamDetails.putExtra("exam_image2_name", mExamsHolder.getImage2());
				myRoutinePositionsToExamDetails.putExtra("exam_title", mExamsHolder.getName());
				myRoutinePositionsToExamDetails.putExtra("exam_detail_cdata", mExamsHolder.getCdata());
				myRoutinePositionsToExamDetails.putExtra("exam_id", mExamsHolder.getId());
				// SINGLE_TOP reuses a details screen already on top of the task instead of
				// stacking another one.
				myRoutinePositionsToExamDetails.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(myRoutinePositionsToExamDetails);
			}
		});
		
		editbutton_routinepositions.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// navigate to next screen: MyRoutinesEditNameActivity
				Intent editmyroutinename = new Intent(MyRoutinesPositionsActivity.this, MyRoutinesEditNameActivity.class);
				// Only the current name is passed, as "origroutinename"; no row data goes with it.
				editmyroutinename.putExtra("origroutinename", routineName);
				editmyroutinename.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(editmyroutinename);
			}
		});
		
		homebutton_routinepositions.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Finish MyRoutinesBeginActivity instance
				((Activity)MyRoutinesBeginActivity.context_myroutines).finish();
				// Finishing the begin screen as well as this one returns the user to whatever lay
				// below MyRoutinesBeginActivity.
				finish();
			}
		});
	}

	public void configurationscreen()
	{
		// The header is full width and 14 parts of the screen height, sized the same way as on the
		// other routine screens.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		params.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_routinepositions.setLayoutParams(params);
		
		// The edit and home buttons each take 20 parts of the width and 8 of the height, with a
		// top margin of 3 parts and a side margin of 2. With mScreenWidth 1080 and VAR_PERCENT
		// 100, each is 216 px wide with a 21 px side margin (21.6 truncated).
		RelativeLayout.LayoutParams params_1 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);
		params_1.topMargin = (iradtechUtility.mScreenHeight * 3) / iradtechUtility.VAR_PERCENT;
		params_1.leftMargin = (iradtechUtility.mScreenWidth * 2) / iradtechUtility.VAR_PERCENT;
		params_1.addRule(RelativeLayout.ALIGN_TOP);
		// The edit button is pinned to the left edge and the home button below to the right edge,
		// so the two share a row.
		params_1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		editbutton_routinepositions.setLayoutParams(params_1);
		
		RelativeLayout.LayoutParams params_2 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 20)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 8)/iradtechUtility.VAR_PERCENT);
		params_2.topMargin = (iradtechUtility.mScreenHeight * 3) / iradtechUtility.VAR_PERCENT;
		params_2.rightMargin = (iradtechUtility.mScreenWidth * 2) / iradtechUtility.VAR_PERCENT;
		params_2.addRule(RelativeLayout.ALIGN_TOP);
		params_2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		homebutton_routinepositions.setLayoutParams(params_2);
		
		// BELOW rules chain the views in order: the header, then "My Routines", then the routine
		// name, then the list. Each rule refers to the view above it by its id.
		RelativeLayout.LayoutParams params_3 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params_3.addRule(RelativeLayout.BELOW, header_rel_out_routinepositions.getId());
		selectedmyroutinebutton.setLayoutParams(params_3);
		
		RelativeLayout.LayoutParams params_4 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params_4.addRule(RelativeLayout.BELOW, selectedmyroutinebutton.getId());
		selectedroutinebutton.setLayoutParams(params_4);
		
		RelativeLayout.LayoutParams params_5 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params_5.addRule(RelativeLayout.BELOW, selectedroutinebutton.getId());
		routinepositions_lv.setLayoutParams(params_5);
			
	}
}
