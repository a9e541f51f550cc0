/*
 * Exercises the My Routines screens from home row 4: naming a new routine, ticking exams in the
 * positions list, viewing the saved routine, renaming it with a new set of positions, and deleting
 * it. Each save or delete finishes the chain of screens that led to it, and a save opens a fresh
 * list or positions screen, which the test follows. Position rows read as body part, a newline,
 * then the exam name.
 */
package com.ixbebex.myroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixbebex.exam.examdetails.ExamDetailsActivity;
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
public class MyRoutinesTest {

	private static MyRoutinesBeginActivity myRoutines() throws Exception {
		MainCategoryActivity main = Screens.home();
		Screens.tapRow(main, R.id.categories_listview, 4);
		return Screens.follow(main, MyRoutinesBeginActivity.class).get();
	}

	/** Clicks the check box of the position at {@code position}; returns whether it is now ticked. */
	private static boolean tick(Activity positions, int position) {
		// performClick toggles the box, so a box that was already ticked returns false.
		CheckBox box = (CheckBox) Screens.row(positions, R.id.newroutinepositions_listview, position)
				.findViewById(R.id.checkBox1);
		box.performClick();
		return box.isChecked();
	}

	private static List<String> rows(Activity activity, int listId) {
		return Screens.rows(activity, listId, R.id.tv_part_exam);
	}

	@Test
	public void routineIsCreatedViewedEditedAndDeleted() throws Exception {
		MyRoutinesBeginActivity begin = myRoutines();
		Screens.click(begin, R.id.createbutton_myroutines);
		MyRoutinesNewNameActivity name = Screens.follow(begin, MyRoutinesNewNameActivity.class).get();
		Screens.type(name, R.id.newroutinename_edittext, "Trauma");
		Screens.click(name, R.id.ok_button);
		MyRoutinesNewPositionsActivity newPositions = Screens.follow(name, MyRoutinesNewPositionsActivity.class).get();
		// Row 0 is Hand PA under Hand; row 3 turns out to be Wrist Lateral, as the saved routine
		// shows below.
		assertEquals("Hand\nHand PA", rows(newPositions, R.id.newroutinepositions_listview).get(0));
		assertTrue(tick(newPositions, 0));
		assertTrue(tick(newPositions, 3));
		Screens.click(newPositions, R.id.save_button);
		// Saving closes the begin, name and positions screens and starts a new list screen, which
		// is followed next.
		assertTrue(name.isFinishing() && begin.isFinishing() && newPositions.isFinishing());

		ActivityController<MyRoutinesBeginActivity> list = Screens.follow(newPositions, MyRoutinesBeginActivity.class);
		assertEquals(Collections.singletonList("Trauma"), rows(list.get(), R.id.myroutines_listview));
		Screens.tapRow(list.get(), R.id.myroutines_listview, 0);
		MyRoutinesPositionsActivity positions = Screens.follow(list.get(), MyRoutinesPositionsActivity.class).get();
		assertEquals("Trauma", Screens.text(positions, R.id.selected_routine_btn));
		// The routine holds the two ticked exams in the same order as the positions list.
		assertEquals(Arrays.asList("Hand\nHand PA", "Wrist\nWrist Lateral"),
				rows(positions, R.id.routinepositions_listview));
		Screens.tapRow(positions, R.id.routinepositions_listview, 1);
		Intent exam = shadowOf(positions).getNextStartedActivity();
		assertEquals(ExamDetailsActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("Wrist Lateral", exam.getStringExtra("exam_title"));
		// Wrist Lateral carries exam id "4" through the intent to the detail screen.
		assertEquals("4", exam.getStringExtra("exam_id"));

		Screens.click(positions, R.id.editbutton_routinepositions);
		MyRoutinesEditNameActivity editName = Screens.follow(positions, MyRoutinesEditNameActivity.class).get();
		assertEquals("Trauma", Screens.text(editName, R.id.editroutinename_edittext));
		Screens.type(editName, R.id.editroutinename_edittext, "Trauma night");
		Screens.click(editName, R.id.ok_button);
		MyRoutinesEditPositionsActivity editPositions = Screens.follow(editName, MyRoutinesEditPositionsActivity.class).get();
		// Position 0 was ticked when the routine was saved, so the edit list starts with it ticked
		// and this click unticks it.
		assertFalse(tick(editPositions, 0));
		Screens.click(editPositions, R.id.save_button);
		// Saving the edit closes the name, old positions and edit screens and opens a fresh
		// positions screen under the new name.
		assertTrue(editName.isFinishing() && positions.isFinishing() && editPositions.isFinishing());
		positions = Screens.follow(editPositions, MyRoutinesPositionsActivity.class).get();
		assertEquals("Trauma night", Screens.text(positions, R.id.selected_routine_btn));
		assertEquals(Collections.singletonList("Wrist\nWrist Lateral"),
				rows(positions, R.id.routinepositions_listview));

		Screens.click(positions, R.id.editbutton_routinepositions);
		editName = Screens.follow(positions, MyRoutinesEditNameActivity.class).get();
		// The delete path starts from the edit name screen, not from the positions screen.
		Screens.click(editName, R.id.delete_button);
		MyRoutinesDeleteActivity delete = Screens.follow(editName, MyRoutinesDeleteActivity.class).get();
		assertEquals("Trauma night", Screens.text(delete, R.id.delete_routine_btn));
		Screens.click(delete, R.id.delete_button);
		// Delete closes every screen back to the list controller kept from the first save, and its
		// resume then shows no routines.
		assertTrue(editName.isFinishing() && positions.isFinishing() && delete.isFinishing());
		list.pause().resume();
		assertEquals(Collections.emptyList(), rows(list.get(), R.id.myroutines_listview));
	}

	@Test
	public void emptyRoutineNameAlerts() throws Exception {
		MyRoutinesBeginActivity begin = myRoutines();
		Screens.click(begin, R.id.createbutton_myroutines);
		MyRoutinesNewNameActivity name = Screens.follow(begin, MyRoutinesNewNameActivity.class).get();
		// A name of spaces only counts as empty: no screen starts and an alert asks for a name.
		Screens.type(name, R.id.newroutinename_edittext, "  ");
		Screens.click(name, R.id.ok_button);
		assertNull(shadowOf(name).getNextStartedActivity());
		assertEquals("Routine name required", Screens.alert(false));
	}
}
