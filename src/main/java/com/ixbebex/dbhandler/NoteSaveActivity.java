/*
 * Lets the user view, write, edit or delete one free-text note per exam id, which arrives in the
 * launching intent and is stored in tblNote through the shared DataBaseManager. The start mode
 * depends on ExamDetailsActivity.isCheckBoxVisible. When it is true, the stored note loads
 * read-only with an Edit button and a visible Delete button; otherwise the field is editable and
 * the button reads Done. After that, the done button's label carries the state: empty text deletes
 * the note and closes the screen, Done replaces the stored row, and Edit unlocks the field.
 */
package com.ixbebex.dbhandler;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixbebex.exam.examdetails.ExamDetailsActivity;
import com.ixbebex.utility.AlertDialogManager;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;

public class NoteSaveActivity extends Activity {
	RelativeLayout header_note_relout;
	Button done_button, delete_button;
	/**
	 * Exam id from the "exam_id" extra; it is the bound value in every query here and is parsed to
	 * an int on save.
	 */
	String exam_id;
	EditText note_et;

	private DataBaseManager dataBase;

	public static final String TABLE_NAME = "tblNote";
	public static final String EXAM_ID_KEY = "Exam_ID";
	public static final String EXAM_NOTE_KEY = "Exam_Note";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notesave_view);
		// Calling instance() here makes sure the database is copied and opened before the select
		// below runs.
		dataBase = DataBaseManager.instance();
		header_note_relout = (RelativeLayout) findViewById(R.id.header_rel_out_notesave);
		done_button = (Button) findViewById(R.id.donebutton_notesave);
		delete_button = (Button) findViewById(R.id.deletebutton_notesave);
		note_et = (EditText) findViewById(R.id.note_et);

		// Must run after the findViewById calls, because configurationscreen and handleDarkMode
		// use these fields.
		configurationscreen();
		handleDarkMode();

		Intent intent = getIntent();
		exam_id = intent.getStringExtra("exam_id");

		if (ExamDetailsActivity.isCheckBoxVisible) {
			// an existing note: show it read-only

			Cursor cur = dataBase.select("select * from " + TABLE_NAME
					+ " where " + EXAM_ID_KEY + "=?", new String[] { exam_id });
			// Each matching row overwrites the text, so with several rows the last one read is
			// shown, and with none the field stays empty; column 1 is Exam_Note in the tblNote
			// created by DataBaseManager.
			while (cur.moveToNext()) {
				note_et.setText(cur.getString(1).toString());
			}
			cur.close();
			// An existing note starts locked, and the Edit button unlocks it.
			note_et.setEnabled(false);
			done_button.setText("Edit");
			delete_button.setEnabled(true);
			delete_button.setVisibility(View.VISIBLE);
		} else {
			// if it is a new one
			note_et.setEnabled(true);
			done_button.setText("Done");
			delete_button.setEnabled(false);
			delete_button.setVisibility(View.GONE);
		}
		done_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Whitespace-only text counts as empty: every stored row for this exam is deleted
				// and the screen closes without a confirmation dialog.
				if (note_et.getText().toString().trim().equals("")) {
					dataBase.delete(TABLE_NAME, EXAM_ID_KEY + " = ?",
							new String[] { exam_id });
					finish();
				} else if (done_button.getText().toString()
						.equalsIgnoreCase("Done")) {
					String note = note_et.getText().toString().trim();
					ContentValues values = new ContentValues();
					// Stored as an integer, so a non-numeric exam_id throws NumberFormatException
					// here.
					values.put(EXAM_ID_KEY, Integer.parseInt(exam_id));
					values.put(EXAM_NOTE_KEY, note);
					// The exam keeps one note: its earlier rows are removed before the insert.
					dataBase.delete(TABLE_NAME, EXAM_ID_KEY + " = ?",
							new String[] { exam_id });
					// After the save the screen stays open, with the field still editable.
					dataBase.insert(TABLE_NAME, values);
					new AlertDialogManager().showAlertDialog(
							NoteSaveActivity.this, "iRadTech",
							"Note Successfully Saved!", true);
				} else if (done_button.getText().toString()
						.equalsIgnoreCase("Edit")) {

					// Switches to editing; Delete stays hidden while editing and only returns when
					// the screen is reopened for an existing note.
					note_et.setEnabled(true);
					done_button.setText("Done");
					delete_button.setVisibility(View.GONE);
					delete_button.setEnabled(false);
				}

			}
		});
		delete_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes every row for this exam but leaves the text field and buttons as they
				// are.
				dataBase.delete(TABLE_NAME, EXAM_ID_KEY + " = ?",
						new String[] { exam_id });
				new AlertDialogManager().showAlertDialog(NoteSaveActivity.this,
						"iRadTech", "Note Successfully Deleted!", true);
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch the activity receives directly, rather than through a child view, hides the
		// keyboard of the focused view; returning true consumes the event.
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = getCurrentFocus();
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
		return true;

	}

	/**
	 * Each size is screen size times a percentage divided by VAR_PERCENT, using integer division;
	 * for example, with VAR_PERCENT 100 and a 1000 px tall screen the header is 1000 * 14 / 100 =
	 * 140 px.
	 */
	public void configurationscreen() {
		RelativeLayout.LayoutParams header_note_relout_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 14 / iradtechUtility.VAR_PERCENT);
		header_note_relout_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		header_note_relout.setLayoutParams(header_note_relout_lp);

		RelativeLayout.LayoutParams donebutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 18 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
		donebutton_lp.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
		donebutton_lp.rightMargin = iradtechUtility.mScreenWidth * 2 / iradtechUtility.VAR_PERCENT;
		donebutton_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		donebutton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		done_button.setLayoutParams(donebutton_lp);
		
		RelativeLayout.LayoutParams note_et_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 100 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 30 / iradtechUtility.VAR_PERCENT);
		// The BELOW rules place the note field under the header and the delete button under the
		// note field, so each anchor view needs an id from the layout.
		note_et_lp.addRule(RelativeLayout.BELOW,header_note_relout.getId());

		note_et.setLayoutParams(note_et_lp);
		

		RelativeLayout.LayoutParams deletebutton_lp = new RelativeLayout.LayoutParams(
				iradtechUtility.mScreenWidth * 28 / iradtechUtility.VAR_PERCENT,
				iradtechUtility.mScreenHeight * 8 / iradtechUtility.VAR_PERCENT);
		deletebutton_lp.topMargin = iradtechUtility.mScreenHeight * 3 / iradtechUtility.VAR_PERCENT;
		deletebutton_lp.rightMargin = iradtechUtility.mScreenWidth * 5 / iradtechUtility.VAR_PERCENT;
		deletebutton_lp.addRule(RelativeLayout.BELOW, note_et.getId());
		deletebutton_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		delete_button.setLayoutParams(deletebutton_lp);

	}

	public void handleDarkMode() {
		// Masks uiMode down to its night bits; any value other than yes, including undefined,
		// falls back to the light colors.
		int currentNightMode = this.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK;
		switch (currentNightMode) {
		case Configuration.UI_MODE_NIGHT_NO:
			note_et.setBackgroundColor(Color.WHITE);
			note_et.setTextColor(Color.BLACK);
			break;

		case Configuration.UI_MODE_NIGHT_YES:
			note_et.setBackgroundColor(Color.DKGRAY);
			note_et.setTextColor(Color.WHITE);
			break;

		default:
			note_et.setBackgroundColor(Color.WHITE);
			note_et.setTextColor(Color.BLACK);
			break;
		}

	}
}
