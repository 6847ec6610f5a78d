/*
 * Holds playback settings as static fields shared by the screens, filled from a fixed table of
 * presets, each {name, auto, pause in milliseconds, shuffle}. setPreferences finds the row whose
 * name is stored under KEY and copies its values, and with no match it uses row 6.
 */
package com.evrerio.android.tongue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class MainModel {
	public static final String KEY = "preset";
	public static List<String[]> presets = null;
	public static String key = null;
	public static boolean auto = true;
	public static long pause = 0;
	public static boolean shuffle = true;
	public static int swipeThreshold = 70;

	static {
		presets = new ArrayList<String[]>();
		// Every row with pause 0 has auto false, so the auto-advance wait never gets 0, which
		// would block until notified.
		presets.add(new String[] { "sort0", "false", "0", "false" });
		presets.add(new String[] { "shuffle0", "false", "0", "true" });
		presets.add(new String[] { "sort1", "true", "10", "false" });
		presets.add(new String[] { "shuffle1", "true", "10", "true" });
		presets.add(new String[] { "sort2", "true", "1000", "false" });
		presets.add(new String[] { "shuffle2", "true", "1000", "true" });
		presets.add(new String[] { "sort3", "true", "2000", "false" });
		presets.add(new String[] { "shuffle3", "true", "2000", "true" });
		presets.add(new String[] { "sort4", "true", "3000", "false" });
		presets.add(new String[] { "shuffle4", "true", "3000", "true" });
		presets.add(new String[] { "sort5", "true", "5000", "false" });
		presets.add(new String[] { "shuffle5", "true", "5000", "true" });
		presets.add(new String[] { "sort6", "true", "10000", "false" });
		presets.add(new String[] { "shuffle6", "true", "10000", "true" });
		setPreferences(null);
	}

	public static void setPreferences(SharedPreferences preferences) {
		String[] preset = presets.get(6);

		// Null preferences give a null key, which no name equals, so row 6 ("sort3": auto, 2000
		// ms, no shuffle) applies. The static block relies on this for the defaults.
		key = (preferences == null) ? null : preferences.getString(KEY, preset[0]);
		for (String[] presetTemp : presets) {
			if (presetTemp[0].equals(key)) {
				preset = presetTemp;
				break;
			}
		}
		auto = Boolean.parseBoolean(preset[1]);
		pause = Long.parseLong(preset[2]);
		shuffle = Boolean.parseBoolean(preset[3]);
	}
}
