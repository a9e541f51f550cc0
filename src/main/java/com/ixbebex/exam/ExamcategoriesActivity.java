/*
 * Shows the exams that belong to one subcategory. It reads the subcategory id and names from the
 * launching intent, parses the matching Exam entries from the bundled iExams.xml asset and lists
 * them. Tapping a row opens ExamDetailsActivity with that exam's name, id, image names and text.
 * The home button finishes both this screen and the subcategory screen held in
 * SubcategoriesActivity.context_subcat. Another button opens a store listing and falls back to a
 * web URL.
 */
package com.ixbebex.exam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ixbebex.exam.examdetails.ExamDetailsActivity;
import com.ixbebex.subcategories.SubcategoriesActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

import java.io.IOException;
import java.util.ArrayList;

public class ExamcategoriesActivity extends Activity {
	RelativeLayout header_rel_out_examcategories;
	Button homebutton_examcategories, selectedcat_exambutton,
			selectedsubcat_exambutton;
	ListView examcategories_lv;
	ImageButton getButton;

	/**
	 * Filled by the parser and also passed to the adapter, so a clicked position indexes the same
	 * list the rows show.
	 */
	ArrayList<ExamsHolder> examsArraylist;
	String  subcategories_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examcategories_view);
		header_rel_out_examcategories = (RelativeLayout) findViewById(R.id.header_rel_out_examcategories);
		selectedcat_exambutton = (Button) findViewById(R.id.selected_category_exambtn);
		selectedsubcat_exambutton = (Button) findViewById(R.id.selected_subcategory_exambtn);
		examcategories_lv = (ListView) findViewById(R.id.examcategories_listview);
		homebutton_examcategories = (Button) findViewById(R.id.homebutton_examcategories);
		getButton = (ImageButton)findViewById(R.id.getButton);

		configurationscreen();

		Intent intent = getIntent();
		// Given to the parser, which keeps only Exam elements whose body_part_id equals this
		// value.
		String id = intent.getStringExtra("subcategory_id");
		subcategories_name = intent.getStringExtra("subcategory_name");
		String category_name  = intent.getStringExtra("category_name");
		selectedcat_exambutton.setText(category_name);
		selectedsubcat_exambutton.setText(subcategories_name);
		// Calling XmlPullParser Exams
		try {
			XMLPullParserHandlerExams exams = new XMLPullParserHandlerExams();
			examsArraylist = exams.parse(getAssets().open("iExams.xml"), id);
			ArrayAdapterExams adapter = new ArrayAdapterExams(this,
					R.layout.list_rowcategory, examsArraylist);
			examcategories_lv.setAdapter(adapter);

		} catch (IOException e) {
			// If the asset cannot be opened, no adapter is set, the list shows no rows and
			// examsArraylist stays null.
			e.printStackTrace();
		}

		examcategories_lv
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int index, long rowId) {
						ExamsHolder exam = examsArraylist.get(index);
						Intent intentexam = new Intent(ExamcategoriesActivity.this,
								ExamDetailsActivity.class);
						intentexam.putExtra("exam_image1_name", exam.getImage1());
						intentexam.putExtra("exam_image2_name", exam.getImage2());
						intentexam.putExtra("exam_title",
								exam.getName());
						intentexam.putExtra("exam_detail_cdata", exam.getCdata());
						intentexam.putExtra("exam_id", exam.getId());
						// With SINGLE_TOP, an ExamDetailsActivity already at the top of the task
						// receives this intent through onNewIntent instead of a new copy being
						// started.
						intentexam.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intentexam);
					}
				});
		
		homebutton_examcategories.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes this screen and then the subcategory screen through its static context,
				// so one tap removes both.
				finish();
				((Activity)SubcategoriesActivity.context_subcat).finish();
			}
		});
		
		getButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent i = new Intent(Intent.ACTION_VIEW);
				 // A market: URI is handled by an installed store app; if none handles it,
				 // startActivity throws and the catch below retries.
				 i.setData(Uri.parse("market://details?id=com.torrifen.iradtech"));
				 try
				 {
				  startActivity(i);
				 }
				 catch (Exception e)
				 {
				 //If the market app is not found, open the store page in a browser
				  i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.torrifen.iradtech"));
				  try
				  {
				   startActivity(i);
				  }
				  
				  catch (Exception ef)
				  {
				   //no app can open the link
				  }
				 }
				
			}
		});
	}

	/**
	 * Stacks the views with BELOW rules, each anchored to the id of the view above: header, then
	 * category label, then subcategory label, then list. The header spans the full width and 14
	 * percent of the height, and the home button is 20 by 8 percent with top and right margins.
	 */
	public void configurationscreen() {
		RelativeLayout.LayoutParams header_rel_out_examcategories_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_rel_out_examcategories_lp
				.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		header_rel_out_examcategories
				.setLayoutParams(header_rel_out_examcategories_lp);

		RelativeLayout.LayoutParams homebutton_examcategories_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 20 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
		homebutton_examcategories_lp.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
		homebutton_examcategories_lp.rightMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
		homebutton_examcategories_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		homebutton_examcategories_lp
				.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		homebutton_examcategories.setLayoutParams(homebutton_examcategories_lp);

		RelativeLayout.LayoutParams selectedcat_exambutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectedcat_exambutton_lp.addRule(RelativeLayout.BELOW,
				header_rel_out_examcategories.getId());
		selectedcat_exambutton.setLayoutParams(selectedcat_exambutton_lp);

		RelativeLayout.LayoutParams selectedsubcat_exambutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		selectedsubcat_exambutton_lp.addRule(RelativeLayout.BELOW,
				selectedcat_exambutton.getId());
		selectedsubcat_exambutton.setLayoutParams(selectedsubcat_exambutton_lp);

		RelativeLayout.LayoutParams examcategories_lv_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		examcategories_lv_lp.addRule(RelativeLayout.BELOW,
				selectedsubcat_exambutton.getId());
		examcategories_lv.setLayoutParams(examcategories_lv_lp);

	}
}
