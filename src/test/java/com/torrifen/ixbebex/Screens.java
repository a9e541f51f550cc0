package com.torrifen.ixbebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbebex.dbhandler.DataBaseManager;
import com.zalvolio.ixbebex.MainCategoryActivity;
import com.zalvolio.ixbebex.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the app's screens as a user would: Robolectric records a start, this opens it. */
public final class Screens {
	private Screens() {
	}

	/** Launches the app with the disclaimer accepted and returns the main screen it opens. */
	public static MainCategoryActivity home() throws Exception {
		// Each test has new app files, while DataBaseManager's instance would outlive them.
		Field instance = DataBaseManager.class.getDeclaredField("sInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isDisclaimerAccpted", true).commit();
		return follow(launch(), MainCategoryActivity.class).get();
	}

	/** Starts SplashActivity as the launcher does and lets its 3 seconds pass. */
	public static SplashActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return splash;
	}

	/** Opens the screen that {@code from} started last, after checking that it is {@code screen}. */
	public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The row view the list's adapter makes for {@code position}. */
	public static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		return list.getAdapter().getView(position, null, list);
	}

	public static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		list.performItemClick(row(activity, listId, position), position, position);
	}

	/** The text of each row of the list, read from the row's view {@code textId}. */
	public static List<String> rows(Activity activity, int listId, int textId) {
		ListView list = (ListView) activity.findViewById(listId);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
			rows.add(((TextView) row(activity, listId, i).findViewById(textId)).getText().toString());
		}
		return rows;
	}

	/** The title of the alert that is showing; its OK is pressed when {@code ok}. */
	public static String alert(boolean ok) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String title = shadowOf(dialog).getTitle().toString();
		if (ok) {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		return title;
	}
}
