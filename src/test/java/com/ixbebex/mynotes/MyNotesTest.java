/*
 * Exercises the My Notes screens under Robolectric: the list opened from home row 3, the edit
 * screen for creating, renaming and deleting, the read-only display, and the delete confirmation.
 * Helpers create a note and then pause and resume the list so it reads the stored notes again. The
 * tests check ordering by name, that a note lacking a name or text is refused, and that repeated
 * save taps leave one note under the new name.
 */
package com.ixbebex.mynotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torrifen.ixbebex.R;
import com.torrifen.ixbebex.Screens;
import com.zalvolio.ixbebex.MainCategoryActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyNotesTest {

	private static ActivityController<MyNotesBeginActivity> myNotes() throws Exception {
		MainCategoryActivity main = Screens.home();
		// Row 3 of the home list opens My Notes, as the follow call below expects.
		Screens.tapRow(main, R.id.categories_listview, 3);
		return Screens.follow(main, MyNotesBeginActivity.class);
	}

	/** Fills in the edit screen and saves; returns the title of the alert that answers. */
	private static String save(MyNotesEditActivity edit, String name, String text) {
		Screens.type(edit, R.id.mynoteedit_notename_et, name);
		Screens.type(edit, R.id.mynoteedit_note_et, text);
		Screens.click(edit, R.id.mynoteedit_save_button);
		return Screens.alert(true);
	}

	private static void create(ActivityController<MyNotesBeginActivity> list, String name, String text) {
		Screens.click(list.get(), R.id.createbutton_mynotes);
		MyNotesEditActivity edit = Screens.follow(list.get(), MyNotesEditActivity.class).get();
		assertEquals(View.GONE, edit.findViewById(R.id.mynoteedit_delete_button).getVisibility());
		// "My Notes" is the title of the alert that confirms a save, unlike the refusal alert in
		// the second test.
		assertEquals("My Notes", save(edit, name, text));
		assertTrue(edit.isFinishing());
		// Pausing and resuming makes the list screen read the stored notes again before any names
		// are checked.
		list.pause().resume();
	}

	private static List<String> names(MyNotesBeginActivity list) {
		return Screens.rows(list, R.id.mynotes_listview, R.id.tv_part_exam);
	}

	@Test
	public void notesAreCreatedListedByNameShownEditedRenamedAndDeleted() throws Exception {
		ActivityController<MyNotesBeginActivity> controller = myNotes();
		MyNotesBeginActivity list = controller.get();
		create(controller, "Wrist tips", "Fist for the carpals");
		create(controller, "Ankle tips", "Dorsiflex the foot");
		// Wrist tips was created first yet comes second, so the list is ordered by name, not by
		// creation.
		assertEquals(Arrays.asList("Ankle tips", "Wrist tips"), names(list));

		// Row 1 is therefore Wrist tips.
		Screens.tapRow(list, R.id.mynotes_listview, 1);
		MyNotesDisplayActivity display = Screens.follow(list, MyNotesDisplayActivity.class).get();
		assertEquals("Wrist tips", Screens.text(display, R.id.selected_note_btn));
		assertEquals("Fist for the carpals", Screens.text(display, R.id.notedisplay_et));
		// The display screen shows the text disabled; changes go through its edit button.
		assertFalse(display.findViewById(R.id.notedisplay_et).isEnabled());

		Screens.click(display, R.id.editbutton_notedisplay);
		MyNotesEditActivity edit = Screens.follow(display, MyNotesEditActivity.class).get();
		assertEquals("Fist for the carpals", Screens.text(edit, R.id.mynoteedit_note_et));
		save(edit, "Wrist reminders", "Loose fist");
		// Saving from an edit screen opened over the display also finishes the display, so the
		// list is on top again.
		assertTrue(display.isFinishing());
		controller.pause().resume();
		assertEquals(Arrays.asList("Ankle tips", "Wrist reminders"), names(list));

		Screens.tapRow(list, R.id.mynotes_listview, 1);
		display = Screens.follow(list, MyNotesDisplayActivity.class).get();
		assertEquals("Loose fist", Screens.text(display, R.id.notedisplay_et));
		Screens.click(display, R.id.editbutton_notedisplay);
		edit = Screens.follow(display, MyNotesEditActivity.class).get();
		Screens.click(edit, R.id.mynoteedit_delete_button);
		MyNotesDeleteActivity delete = Screens.follow(edit, MyNotesDeleteActivity.class).get();
		assertEquals("Wrist reminders", Screens.text(delete, R.id.delete_note_btn));
		Screens.click(delete, R.id.notedelete_delete_button);
		// Confirming the delete finishes the delete, edit and display screens together.
		assertTrue(delete.isFinishing() && edit.isFinishing() && display.isFinishing());
		controller.pause().resume();
		assertEquals(Collections.singletonList("Ankle tips"), names(list));
	}

	@Test
	public void saveWithoutNameOrTextAlertsAndWritesNothing() throws Exception {
		ActivityController<MyNotesBeginActivity> controller = myNotes();
		// Each pair lacks one field: the first has a name but only a space as text, the second has
		// text but no name, so whitespace counts as empty.
		for (String[] note : new String[][] { { "Knee", " " }, { "", "Text only" } }) {
			Screens.click(controller.get(), R.id.createbutton_mynotes);
			MyNotesEditActivity edit = Screens.follow(controller.get(), MyNotesEditActivity.class).get();
			assertEquals("Insufficient notes data!", save(edit, note[0], note[1]));
		}
		controller.pause().resume();
		// Neither refused save wrote a row, so the resumed list stays empty.
		assertEquals(Collections.emptyList(), names(controller.get()));
	}

	@Test
	public void saveTappedTwiceAndThenDeleteTakeTheSavedName() throws Exception {
		ActivityController<MyNotesBeginActivity> controller = myNotes();
		create(controller, "Knee", "Slight flexion");
		Screens.tapRow(controller.get(), R.id.mynotes_listview, 0);
		MyNotesDisplayActivity display = Screens.follow(controller.get(), MyNotesDisplayActivity.class).get();
		Screens.click(display, R.id.editbutton_notedisplay);
		MyNotesEditActivity edit = Screens.follow(display, MyNotesEditActivity.class).get();
		Screens.type(edit, R.id.mynoteedit_notename_et, "Knee tips");
		// Taps that land before the saved alert covers the screen
		Screens.click(edit, R.id.mynoteedit_save_button);
		Screens.click(edit, R.id.mynoteedit_save_button);
		Screens.click(edit, R.id.mynoteedit_delete_button);
		MyNotesDeleteActivity delete = Screens.follow(edit, MyNotesDeleteActivity.class).get();
		// The delete screen shows the new name, so the saves took effect before it opened.
		assertEquals("Knee tips", Screens.text(delete, R.id.delete_note_btn));
		controller.pause().resume();
		// One row, not two: the repeated save updated the note instead of adding a copy.
		assertEquals(Collections.singletonList("Knee tips"), names(controller.get()));
	}
}
