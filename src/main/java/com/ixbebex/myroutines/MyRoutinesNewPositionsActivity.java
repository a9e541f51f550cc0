/*
 * Lets the user tick exams for the routine named in the "newroutinename" extra and stores them in
 * the MyRoutines table. onCreate parses two asset XML files into a list of ExamsHolder objects and
 * shows it through ArrayAdapterCheckboxPosition; the save handler later reads the isSelected flags
 * from that same list. Saving replaces any rows stored under that name. It then finishes this
 * screen, the name screen and the existing MyRoutinesBeginActivity, and starts a new
 * MyRoutinesBeginActivity.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.exam.ExamsHolder;
import com.ixbebex.search.XMLPullParserHandlerSearch;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.io.IOException;
import java.util.ArrayList;

public class MyRoutinesNewPositionsActivity extends Activity
{
	RelativeLayout header_rel_out_newroutinepositions;
	ListView newroutinepositions_listview;
	ArrayAdapterCheckboxPosition adapter;
	ArrayList<ExamsHolder>examsArraylist;
    private DataBaseManager dataBase;
    String routineName;
	/**
	 * Joins the body part and the exam name inside the stored posName value. On Android the
	 * line.separator property is "\n".
	 */
	public static final String NEW_LINE = System.getProperty("line.separator");
	Button save_button,canc_button;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newroutinepositions_view);
		header_rel_out_newroutinepositions = (RelativeLayout) findViewById(R.id.header_rel_out_newroutinepositions);
		newroutinepositions_listview = (ListView) findViewById(R.id.newroutinepositions_listview);
		save_button = (Button) findViewById(R.id.save_button);
		canc_button = (Button) findViewById(R.id.canc_button);
		dataBase = DataBaseManager.instance();
		configurationscreen();
		// This is null if the extra is missing. String.valueOf in the save handler then turns it
		// into the text "null".
		routineName = getIntent().getStringExtra("newroutinename");

		try {
			XMLPullParserHandlerSearch parser = new XMLPullParserHandlerSearch();
			String searchkey = "load_all!";
			// The parser gets both asset streams and the search key as given. The list it returns
			// is the one handed to the adapter, and the isSelected flags on its items are read at
			// save time.
			examsArraylist = parser.parse(getAssets().open("iBodyParts.xml"), getAssets().open("iExams.xml"), searchkey);
			adapter = new ArrayAdapterCheckboxPosition(MyRoutinesNewPositionsActivity.this, R.layout.list_checkbox, examsArraylist);
			newroutinepositions_listview.setAdapter(adapter);	
		} catch (IOException e)
		{
			// On failure, only the stack trace is printed. No adapter is set, and examsArraylist
			// stays null.
			e.printStackTrace();
		}
		
		canc_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Finishing both this screen and the name screen takes the user back past the name
				// entry step.
				finish();
				((Activity)MyRoutinesNewNameActivity.context_newroutinename).finish();
			}
		});
		
		save_button.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Deleting first means that saving under an existing name replaces that routine's
				// rows instead of adding to them. sqlEscapeString quotes the name, so O'Neil
				// becomes 'O''Neil' in the WHERE clause.
				dataBase.delete("MyRoutines", "routineName = " + DatabaseUtils.sqlEscapeString(String.valueOf(routineName)));
				for(int i=0; i<examsArraylist.size(); i++)
				{
			    	ExamsHolder currentExam = examsArraylist.get(i);
			    	if(currentExam.isSelected())
			    	{
			    		ContentValues values = new ContentValues();
						values.put("routineName", routineName);
						// posName puts the body part and the exam name on two lines, e.g. "Knee" +
						// separator + "AP view". MyRoutinesPositionsActivity loads this whole
						// value back into the body part field.
						values.put("posName", currentExam.getBodyPart()+NEW_LINE+currentExam.getName());
						values.put("exam_id", currentExam.getId());
						values.put("title", currentExam.getName());
						values.put("cdata", currentExam.getCdata());
						values.put("image1_name", currentExam.getImage1());
						values.put("image2_name", currentExam.getImage2());
						// One row is inserted per ticked exam, in list order. With nothing ticked,
						// the routine ends up with no rows at all.
						dataBase.insert("MyRoutines", values);
			    	}
				}
				// Finish MyRoutinesNewNameActivity instance
				((Activity)MyRoutinesNewNameActivity.context_newroutinename).finish();
				((Activity)MyRoutinesBeginActivity.context_myroutines).finish();
				// A fresh MyRoutinesBeginActivity replaces the instance finished just above.
				Intent newroutinebegin = new Intent(MyRoutinesNewPositionsActivity.this, MyRoutinesBeginActivity.class);
				startActivity(newroutinebegin);
				finish();
			}
		});
	}

	public void configurationscreen()
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, (iradtechUtility.mScreenHeight * 14)/iradtechUtility.VAR_PERCENT);
		params.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_newroutinepositions.setLayoutParams(params);
		RelativeLayout.LayoutParams params_6 = new RelativeLayout.LayoutParams((iradtechUtility.mScreenWidth * 100)/iradtechUtility.VAR_PERCENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The list is anchored below the save button in the RelativeLayout.
		params_6.addRule(RelativeLayout.BELOW, save_button.getId());
		newroutinepositions_listview.setLayoutParams(params_6);
	}
}
