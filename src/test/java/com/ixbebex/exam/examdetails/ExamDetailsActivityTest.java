/*
 * Drives the exam detail screen under Robolectric, reached from the home list by tapping row 0 at
 * three levels, and checks what it shows and how its note check box follows the exam's note. The
 * note tests open NoteSaveActivity, act there, then pause and resume the detail controller, which
 * runs onResume again so it re-queries the note table.
 */
package com.ixbebex.exam.examdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.ixbebex.dbhandler.NoteSaveActivity;
import com.ixbebex.exam.ExamcategoriesActivity;
import com.ixbebex.subcategories.SubcategoriesActivity;
import com.torrifen.ixbebex.R;
import com.torrifen.ixbebex.Screens;
import com.zalvolio.ixbebex.MainCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExamDetailsActivityTest {

	/** Opens Upper Limb, Hand, then the Hand PA exam. */
	private static ActivityController<ExamDetailsActivity> handPa() throws Exception {
		MainCategoryActivity main = Screens.home();
		Screens.tapRow(main, R.id.categories_listview, 0);
		SubcategoriesActivity parts = Screens.follow(main, SubcategoriesActivity.class).get();
		Screens.tapRow(parts, R.id.subcategories_listview, 0);
		ExamcategoriesActivity exams = Screens.follow(parts, ExamcategoriesActivity.class).get();
		Screens.tapRow(exams, R.id.examcategories_listview, 0);
		return Screens.follow(exams, ExamDetailsActivity.class);
	}

	private static int image(ExamDetailsActivity details, int id) {
		// Robolectric's shadow records which resource id the drawable was created from, so the
		// check compares R.drawable ids instead of bitmaps.
		return shadowOf(((ImageView) details.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTitleTextAndBothImagesWithNoNoteMark() throws Exception {
		ExamDetailsActivity details = handPa().get();
		assertEquals("Hand PA", Screens.text(details, R.id.exam_title_btn));
		assertTrue(Screens.text(details, R.id.examdetail_tv).startsWith("Patient seated at the end"));
		assertEquals(R.drawable.hand_pa_1, image(details, R.id.exam_image1));
		assertEquals(R.drawable.hand_pa_2, image(details, R.id.exam_image2));
		// No note exists yet for this exam, so onResume hides the box and sets the static flag
		// false.
		assertEquals(View.GONE, details.findViewById(R.id.note_checkbox).getVisibility());
		assertFalse(ExamDetailsActivity.isCheckBoxVisible);
	}

	private static NoteSaveActivity note(ExamDetailsActivity details) {
		Screens.click(details, R.id.notebutton_examdetails);
		return Screens.follow(details, NoteSaveActivity.class).get();
	}

	@Test
	public void noteIsSavedShownReadOnlyEditedAndDeleted() throws Exception {
		ActivityController<ExamDetailsActivity> controller = handPa();
		ExamDetailsActivity details = controller.get();

		NoteSaveActivity note = note(details);
		// With no stored note the note screen opens without a delete button.
		assertEquals(View.GONE, note.findViewById(R.id.deletebutton_notesave).getVisibility());
		Screens.type(note, R.id.note_et, "Remove rings first");
		Screens.click(note, R.id.donebutton_notesave);
		Screens.alert(true);
		assertTrue(note.isFinishing());
		// Pausing and resuming the detail screen runs its onResume again, which now finds the
		// saved row and shows the box.
		controller.pause().resume();
		assertEquals(View.VISIBLE, details.findViewById(R.id.note_checkbox).getVisibility());

		note = note(details);
		assertEquals("Remove rings first", Screens.text(note, R.id.note_et));
		// Reopened over an existing note, the screen is read-only with its button labelled Edit;
		// tapping Edit enables the field.
		assertFalse(note.findViewById(R.id.note_et).isEnabled());
		assertEquals("Edit", Screens.text(note, R.id.donebutton_notesave));
		Screens.click(note, R.id.donebutton_notesave);
		assertTrue(note.findViewById(R.id.note_et).isEnabled());
		Screens.type(note, R.id.note_et, "Remove rings and watch");
		Screens.click(note, R.id.donebutton_notesave);
		Screens.alert(true);
		controller.pause().resume();
		// Opens one more note screen only to read the stored text back after the edit.
		assertEquals("Remove rings and watch", Screens.text(note(details), R.id.note_et));

		note = note(details);
		Screens.click(note, R.id.deletebutton_notesave);
		Screens.alert(true);
		controller.pause().resume();
		// After the delete and the resume the query finds no row, so the box is hidden again.
		assertEquals(View.GONE, details.findViewById(R.id.note_checkbox).getVisibility());
	}

	@Test
	public void blankNoteRemovesTheExamsNoteAndCloses() throws Exception {
		ActivityController<ExamDetailsActivity> controller = handPa();
		ExamDetailsActivity details = controller.get();
		NoteSaveActivity note = note(details);
		Screens.type(note, R.id.note_et, "Keep");
		Screens.click(note, R.id.donebutton_notesave);
		Screens.alert(true);
		controller.pause().resume();

		note = note(details);
		// This first tap is Edit on the read-only note; it unlocks the field for the spaces-only
		// text.
		Screens.click(note, R.id.donebutton_notesave);
		Screens.type(note, R.id.note_et, "   ");
		Screens.click(note, R.id.donebutton_notesave);
		// Saving whitespace-only text finishes the note screen with no alert to answer, and the
		// resumed detail screen then finds no note.
		assertTrue(note.isFinishing());
		controller.pause().resume();
		assertFalse(ExamDetailsActivity.isCheckBoxVisible);
	}
}
