/*
 * Base for the UI tests, run under Robolectric. It starts activities through controllers kept in a
 * static map, so they can be paused and resumed later. It finds the screen an action opened by
 * idling the main looper and reading the next started intent. Buttons are found by visible text
 * and list rows by position, and context menu items are sent directly as fake menu items.
 */
package com.evrerio.android.tongue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Drives the app's screens the way a user taps them, from Main on.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserTest {
	/**
	 * Maps each activity started through start to its controller; resume works only for those.
	 */
	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();

	@Before
	public void resetPreset() {
		// MainModel is static and outlives each test, so every test begins from the default
		// preset, as SettingsTest's restart step shows.
		MainModel.setPreferences(null);
	}

	protected static File folder(final String name) {
		// The same path as FolderModel's root, so the app sees these folders; the name "" gives
		// the root itself.
		File folder = new File(Environment.getExternalStorageDirectory(), "lindotongue/" + name);
		folder.mkdirs();
		return folder;
	}

	protected static <T extends Activity> T start(final Class<T> type, final Intent intent) {
		// setup runs the lifecycle through resume, so the activity is visible when it is returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/**
	 * Starts the screen that the activity asked for; null when it asked none.
	 */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T started(final Activity activity) throws Exception {
		// Idling first lets work posted to the main looper run before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each started screen is returned
		// only once.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return (intent == null) ? null : start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	protected static void press(final Activity activity, final int text) {
		ArrayList<View> views = new ArrayList<View>();
		// Matches views whose text contains the string, ignoring case; the first match is clicked,
		// and no match throws IndexOutOfBoundsException.
		activity.getWindow().getDecorView().findViewsWithText(views, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
		views.get(0).performClick();
	}

	protected static <T extends Activity> T click(final Activity activity, final int text) throws Exception {
		press(activity, text);
		return started(activity);
	}

	protected static <T extends Activity> T tap(final ListActivity activity, final int position) throws Exception {
		// A null view and id 0 are enough for the ListView to reach the activity's
		// onListItemClick.
		activity.getListView().performItemClick(null, position, 0);
		return started(activity);
	}

	protected static void menu(final ListActivity activity, final int position, final int item) {
		// Calls onContextItemSelected directly, without onCreateContextMenu: item is the menu item
		// id and position is the row.
		activity.onContextItemSelected(new RoboMenuItem(item) {
			@Override
			public ContextMenuInfo getMenuInfo() {
				return new AdapterContextMenuInfo(null, position, 0);
			}
		});
	}

	/**
	 * Returns to the activity from the screen that it opened.
	 */
	protected static void resume(final Activity activity) {
		// Runs onPause and onResume, as a return from another screen would, without stop and
		// restart.
		controllers.get(activity).pause().resume();
	}

	protected static String row(final ListActivity activity, final int position) {
		// The row view is built from the adapter, not from the layout, and it must hold a TextView
		// with id label.
		View view = activity.getListAdapter().getView(position, null, activity.getListView());
		return ((TextView) view.findViewById(R.id.label)).getText().toString();
	}
}
