package com.ixbebex.exam.examdetails;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbebex.dbhandler.DataBaseManager;
import com.ixbebex.dbhandler.NoteSaveActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

/**
 * Shows one exam: its title, its two images (drawables named in the extras) and its detail text.
 * The note button opens NoteSaveActivity for this exam.
 */
public class ExamDetailsActivity extends Activity {
	/**
	 * Whether tblNote holds a note for the exam on screen. NoteSaveActivity reads it to open the
	 * note read-only or new.
	 */
	public static boolean isCheckBoxVisible;

	RelativeLayout header_rel_out_examdetails;
	Button notebutton_examdetails, exam_title_btn;
	CheckBox note_checkbox;
	String exam_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examdetails_view);
		header_rel_out_examdetails = (RelativeLayout) findViewById(R.id.header_rel_out_examdetails);
		notebutton_examdetails = (Button) findViewById(R.id.notebutton_examdetails);
		note_checkbox = (CheckBox) findViewById(R.id.note_checkbox);
		exam_title_btn = (Button) findViewById(R.id.exam_title_btn);

		configurationscreen();

		Intent intent = getIntent();
		exam_id = intent.getStringExtra("exam_id");
		exam_title_btn.setText(intent.getStringExtra("exam_title"));
		((TextView) findViewById(R.id.examdetail_tv)).setText(intent
				.getStringExtra("exam_detail_cdata"));
		showImage(R.id.exam_image1, intent.getStringExtra("exam_image1_name"));
		showImage(R.id.exam_image2, intent.getStringExtra("exam_image2_name"));

		notebutton_examdetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent note_intent = new Intent(ExamDetailsActivity.this, NoteSaveActivity.class);
				note_intent.putExtra("exam_id", exam_id);
				startActivity(note_intent);
			}
		});
	}

	/**
	 * Runs on every return from the note screen, so the flag and the check box follow a note
	 * that was just saved or deleted.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Cursor cursor = DataBaseManager.instance().select("select * from "
				+ NoteSaveActivity.TABLE_NAME + " where " + NoteSaveActivity.EXAM_ID_KEY
				+ "=?", new String[] { exam_id });
		isCheckBoxVisible = cursor.moveToFirst();
		cursor.close();
		note_checkbox.setChecked(isCheckBoxVisible);
		note_checkbox.setVisibility(isCheckBoxVisible ? View.VISIBLE : View.GONE);
	}

	private void showImage(int viewId, String drawableName) {
		((ImageView) findViewById(viewId)).setImageResource(getResources()
				.getIdentifier(drawableName, "drawable", getPackageName()));
	}

	public void configurationscreen() {
		// Same sizing as the other screens: the header is full width and 14% of the height, the
		// button 20% by 8% with a 3% top and 2% right margin.
		RelativeLayout.LayoutParams header_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		header_rel_out_examdetails.setLayoutParams(header_lp);

		RelativeLayout.LayoutParams notebutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 20 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
		notebutton_lp.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
		notebutton_lp.rightMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
		notebutton_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		notebutton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		notebutton_examdetails.setLayoutParams(notebutton_lp);
	}
}
