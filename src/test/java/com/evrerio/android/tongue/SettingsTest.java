/*
 * Checks the preset list and its persistence: 14 presets, with row 6 checked after the reset to
 * defaults. A chosen row 1 must survive a restart, and an unknown stored key must leave the
 * defaults: auto on, a 2000 ms pause and no shuffle.
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends UserTest {
	@Test
	public void chosenPresetHoldsAfterTheAppStartsAgain() throws Exception {
		Settings settings = click(start(Main.class, null), R.string.text_settings);
		assertEquals(14, settings.getListAdapter().getCount());
		assertEquals(6, settings.getListView().getCheckedItemPosition());
		assertEquals(settings.getString(R.string.item_preset_shuffle0), row(settings, 1));
		tap(settings, 1);
		assertTrue(settings.isFinishing());

		// A new process starts with the default preset until Main applies the stored one.
		MainModel.setPreferences(null);
		settings = click(start(Main.class, null), R.string.text_settings);
		// Row 1 checked again shows that Main re-applied shuffle0 from the stored preferences.
		assertEquals(1, settings.getListView().getCheckedItemPosition());
		assertFalse(MainModel.auto);
		assertTrue(MainModel.shuffle);
	}

	@Test
	public void unknownStoredKeyLeavesTheDefault() throws Exception {
		// sort9 names no preset, so setPreferences must keep the values set by the reset.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(MainModel.KEY, "sort9").commit();
		start(Main.class, null);
		assertTrue(MainModel.auto);
		assertEquals(2000, MainModel.pause);
		assertFalse(MainModel.shuffle);
	}
}
