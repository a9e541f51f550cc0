/*
 * Robolectric tests that drive the main screen and the screens it opens the way a user would. Each
 * test starts from Screens.home(), taps a row or button, then reads the intent the activity
 * recorded and, through Screens.follow, asserts its target class and opens it. Robolectric keeps
 * started intents in a queue and getNextStartedActivity removes one per call, so each follow or
 * check must come right after the action that started it.
 */
package com.zalvolio.ixbebex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.ixbebex.exam.ExamcategoriesActivity;
import com.ixbebex.info.AboutActivity;
import com.ixbebex.info.AuthorBioActivity;
import com.ixbebex.info.CoverActivity;
import com.ixbebex.info.DisclaimerActivity;
import com.ixbebex.subcategories.SubcategoriesActivity;
import com.torrifen.ixbebex.R;
import com.torrifen.ixbebex.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryActivityTest {

	@Test
	public void listsRegionsThenFixedRowsAndTheLastOpensAbout() throws Exception {
		MainCategoryActivity main = Screens.home();
		// The first three rows are regions and the next two are fixed rows; subList(0, 5) throws
		// if fewer than five rows exist, so the count check that follows also pins the list at
		// exactly six.
		assertEquals(Arrays.asList("Upper Limb", "Lower Limb", "Thorax", "My Notes", "My Routines"),
				Screens.rows(main, R.id.categories_listview, R.id.tv_category).subList(0, 5));
		assertEquals(6, ((ListView) main.findViewById(R.id.categories_listview)).getCount());
		// Position 5 is the sixth and last row; tapRow builds its view from the adapter and passes
		// it to performItemClick, and follow then requires About to be the screen it started.
		Screens.tapRow(main, R.id.categories_listview, 5);
		Screens.follow(main, AboutActivity.class);
	}

	@Test
	public void regionListsItsBodyPartsAndBodyPartItsExamsUntilHome() throws Exception {
		MainCategoryActivity main = Screens.home();
		// Position 1 is "Lower Limb" in the order checked in the first test, which is why the next
		// screen's header button must read that name.
		Screens.tapRow(main, R.id.categories_listview, 1);
		SubcategoriesActivity parts = Screens.follow(main, SubcategoriesActivity.class).get();
		assertEquals("Lower Limb", Screens.text(parts, R.id.selected_category_btn));
		assertEquals(Arrays.asList("Foot", "Ankle", "Knee"),
				Screens.rows(parts, R.id.subcategories_listview, R.id.tv_category));

		// Position 1 of Foot, Ankle, Knee is Ankle, so the exam screen shows both the region and
		// the body part in its two header buttons.
		Screens.tapRow(parts, R.id.subcategories_listview, 1);
		ExamcategoriesActivity exams = Screens.follow(parts, ExamcategoriesActivity.class).get();
		assertEquals("Lower Limb", Screens.text(exams, R.id.selected_category_exambtn));
		assertEquals("Ankle", Screens.text(exams, R.id.selected_subcategory_exambtn));
		assertEquals(Arrays.asList("Ankle AP Mortise", "Ankle Lateral"),
				Screens.rows(exams, R.id.examcategories_listview, R.id.tv_category));

		// Home on the exam screen must finish it and the body part list beneath it while the main
		// screen stays open.
		Screens.click(exams, R.id.homebutton_examcategories);
		assertTrue(exams.isFinishing());
		assertTrue(parts.isFinishing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void bodyPartListHomeClosesIt() throws Exception {
		MainCategoryActivity main = Screens.home();
		Screens.tapRow(main, R.id.categories_listview, 0);
		SubcategoriesActivity parts = Screens.follow(main, SubcategoriesActivity.class).get();
		Screens.click(parts, R.id.homebutton_subcategories);
		assertTrue(parts.isFinishing());
	}

	/** Picks the info menu's item at {@code position} and returns what it started. */
	private static Intent menuItem(MainCategoryActivity main, int position) {
		// The info button shows an alert whose list must hold six items. Idling the main looper
		// after the item click runs any posted work, so the started intent is recorded before it
		// is read.
		Screens.click(main, R.id.info_button_imv);
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(6, menu.getListView().getCount());
		shadowOf(menu.getListView()).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void infoMenuItemsOpenTheirScreensAndMail() throws Exception {
		MainCategoryActivity main = Screens.home();
		// Positions 2 and 3 have no screen class; the loop skips them, and they are checked below
		// as mail intents.
		Class<?>[] screens = { AboutActivity.class, AuthorBioActivity.class, null, null,
				DisclaimerActivity.class, CoverActivity.class };
		for (int i : new int[] { 0, 1, 4, 5 }) {
			assertEquals(screens[i].getName(), menuItem(main, i).getComponent().getClassName());
		}

		// The share item starts a chooser that wraps an rfc822 mail in EXTRA_INTENT; its text must
		// carry the app's store id.
		Intent share = menuItem(main, 2);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent shareMail = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", shareMail.getType());
		String subject = shareMail.getStringExtra(Intent.EXTRA_SUBJECT);
		assertFalse(subject.isEmpty());
		assertTrue(shareMail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("details?id=com.zalvolio.ixbebex"));

		// The contact item also wraps its mail in a chooser; it is a SEND to one fixed recipient
		// with the same subject as the share mail.
		Intent contact = menuItem(main, 3);
		Intent contactMail = contact.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, contactMail.getAction());
		assertArrayEquals(new String[] { "info@positioning-app.example" },
				contactMail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(subject, contactMail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void getFullVersionOpensStoreLinkElseWebLink() throws Exception {
		MainCategoryActivity main = Screens.home();
		Screens.tapRow(main, R.id.categories_listview, 0);
		SubcategoriesActivity parts = Screens.follow(main, SubcategoriesActivity.class).get();
		Screens.tapRow(parts, R.id.subcategories_listview, 0);
		ExamcategoriesActivity exams = Screens.follow(parts, ExamcategoriesActivity.class).get();

		// Both screens have a getButton; while activities are not checked, the first intent they
		// start uses the market scheme.
		for (Activity list : new Activity[] { parts, exams }) {
			Screens.click(list, R.id.getButton);
			assertEquals("market", shadowOf(list).getNextStartedActivity().getData().getScheme());
		}

		// With no store app, only a browser takes the link.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// checkActivities(true) makes starting an intent with no matching activity fail. The only
		// match registered is this https intent, so the market link fails and each button must
		// start this web link instead.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=com.torrifen.iradtech"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Main";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(web, browser);
		for (Activity list : new Activity[] { parts, exams }) {
			Screens.click(list, R.id.getButton);
			assertEquals(web.getData(), shadowOf(list).getNextStartedActivity().getData());
		}
	}
}
