/*
 * Lets the user change which exams belong to a routine and saves them under a possibly new name.
 * onCreate parses every exam from two asset XML files and checks those whose ids are stored under
 * the original name, then shows them through ArrayAdapterCheckboxPosition, which writes clicks
 * back into the same items. Save deletes all rows for the original name, inserts one row per
 * checked exam under the edited name, finishes the edit-name and positions screens, and reopens
 * the positions screen for the new name. Cancel finishes this screen and the edit-name screen.
 */
package com.ixbebex.myroutines;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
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

public class MyRoutinesEditPositionsActivity extends Activity {

	RelativeLayout header_rel_out_newroutinepositions; 
	ListView newroutinepositions_listview;
	Button save_button, canc_button;
    /**
     * Shared with the adapter: checkbox clicks change these items' selected flags, and save reads
     * them back.
     */
    ArrayList<ExamsHolder> examsArraylist;
    /**
     * Ids of the exams currently stored under the original name, one per row.
     */
    ArrayList<String> routineArraylist;
	String editRoutineName, origRoutineName;
	private DataBaseManager dataBase;
	/**
	 * Joins body part and name for posName in the same form the checkbox rows display.
	 */
	public static final String NEW_LINE = System.getProperty("line.separator");
	
	
	ArrayAdapterCheckboxPosition adapter;
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newroutinepositions_view);
		
		header_rel_out_newroutinepositions = (RelativeLayout) findViewById(R.id.header_rel_out_newroutinepositions);
		newroutinepositions_listview = (ListView) findViewById(R.id.newroutinepositions_listview);
		save_button = (Button) findViewById(R.id.save_button);
		canc_button = (Button) findViewById(R.id.canc_button);
		
		dataBase = DataBaseManager.instance();
		configurationscreen();
		
		Intent intent = getIntent();
		origRoutineName = intent.getStringExtra("origroutinename");
		editRoutineName = intent.getStringExtra("editroutinename");
		
		
		try {
			// Opens both asset files and gets back the complete exam list, which becomes the set
			// of choices.
			examsArraylist = new XMLPullParserHandlerSearch().parse(getAssets().open("iBodyParts.xml"), getAssets().open("iExams.xml"), "load_all!");
			
			routineArraylist = new ArrayList<String>();
			// quotes are doubled so names containing apostrophes stay valid SQL
			Cursor cursor = dataBase.select("select exam_id from MyRoutines where routineName = '" + String.valueOf(origRoutineName).replace("'", "''") + "'");
			
			while(cursor.moveToNext()){
			
				routineArraylist.add(cursor.getString(cursor.getColumnIndex("exam_id")));
			}

			cursor.close();
			
			// Checks every exam whose id matches a stored id; for instance, stored ids "12" and
			// "40" check exactly those two exams, and a repeated id just sets the same flag again.
			for(ExamsHolder exam : examsArraylist){
				for(String examId : routineArraylist){
					if(examId.equals(exam.getId())){
						exam.setSelected(true);
					}
				}
		    }
			
			adapter= new ArrayAdapterCheckboxPosition(MyRoutinesEditPositionsActivity.this, R.layout.list_checkbox, examsArraylist);
            newroutinepositions_listview.setAdapter(adapter);
						
		
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		canc_button.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// Closes this screen and the edit-name screen together, leaving the stored rows
				// unchanged.
				MyRoutinesEditPositionsActivity.this.finish();
				((Activity)MyRoutinesEditNameActivity.context_editroutinename).finish();
				
			}
			
		});
		
		
		
		save_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
       			
				// Deleting first is what makes a rename work: saving "Arm" as "Arms" with two
				// checked exams removes every "Arm" row, then inserts two "Arms" rows.
				dataBase.delete("MyRoutines", "routineName = '" + String.valueOf(origRoutineName).replace("'", "''") + "'");
				
    			for(int i=0;i<examsArraylist.size();i++){

    			 	ExamsHolder item = examsArraylist.get(i);
        			
                    // Are the items checked
    			 	if(item.isSelected()){
    			 		
    			 		// Each checked exam becomes its own row sharing the routine name, which is
    			 		// why the begin screen selects distinct names.
    			 		ContentValues values = new ContentValues();

      		  			values.put("routineName", editRoutineName);
      		  			// Stored in the same two-line form the checkbox rows display.
      		  			values.put("posName", item.getBodyPart() + NEW_LINE + item.getName());
      		  			values.put("exam_id", item.getId());
      		  			values.put("title", item.getName());
      		  			values.put("cdata", item.getCdata());
      		  			values.put("image1_name", item.getImage1());
      		  			values.put("image2_name", item.getImage2());
      		  			// With nothing checked, no rows are inserted, so the routine no longer
      		  			// exists once the delete above has run.
      		  			dataBase.insert("MyRoutines", values);

    			 	} 
    			}

    			
    			((Activity)MyRoutinesEditNameActivity.context_editroutinename).finish();
    			((Activity)MyRoutinesPositionsActivity.context_routinepositions).finish();
    			// The old positions screen was finished above, so a fresh one opens that shows the
    			// routine under its new name.
    			Intent routinepositions_view_intent = new Intent(MyRoutinesEditPositionsActivity.this, MyRoutinesPositionsActivity.class);
				routinepositions_view_intent.putExtra("routine_name", editRoutineName);
			    routinepositions_view_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(routinepositions_view_intent);
    			MyRoutinesEditPositionsActivity.this.finish();
    			

    			
        	}
		});
		
		
		
	}


	
	
	/**
	 * The header takes full width and 14 height units per VAR_PERCENT, and the list is placed
	 * below the save button by that button's layout id.
	 */
	public void configurationscreen() {
			
		RelativeLayout.LayoutParams ll1 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				14 * iradtechUtility.mScreenHeight / iradtechUtility.VAR_PERCENT);
	
		ll1.addRule(RelativeLayout.ALIGN_TOP);
		header_rel_out_newroutinepositions.setLayoutParams(ll1);
			
				
	
		RelativeLayout.LayoutParams ll4 = new RelativeLayout.LayoutParams(
				100 * iradtechUtility.mScreenWidth / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ll4.addRule(RelativeLayout.BELOW,save_button.getId());
		newroutinepositions_listview.setLayoutParams(ll4);			

		
			
	}
	
	
	
	
}
