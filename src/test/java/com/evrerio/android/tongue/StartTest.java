/*
 * Resolves the launcher intent through the package manager, starts the activity it names and
 * checks that it is Main. Then each of Main's four buttons, buttons[i], must open screens[i].
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher entry, as the phone's home screen does.
 */
public class StartTest extends UserTest {
	@Test
	public void launcherOpensEveryScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class name comes from the launcher entry, so this fails if that entry names any
		// class other than Main.
		Activity main = start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		assertEquals(Main.class, main.getClass());
		int[] buttons = { R.string.text_folders_foreign, R.string.text_folders_native, R.string.text_folders_edit, R.string.text_settings };
		Class<?>[] screens = { FoldersForeign.class, FoldersNative.class, FoldersEdit.class, Settings.class };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(screens[i], click(main, buttons[i]).getClass());
		}
	}
}
