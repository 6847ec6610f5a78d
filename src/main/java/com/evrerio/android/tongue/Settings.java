/*
 * Row i of the list is MainModel.presets.get(i), so a tapped position indexes the presets
 * directly. Element 0 of each entry is its key, which names both the row's label string and the
 * value stored in the preferences.
 */
package com.evrerio.android.tongue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists MainModel.presets; a tap stores the preset's key and applies it.
 */
public class Settings extends AbstractList {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.settings_item, R.id.label);
		setListAdapter(adapter);
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		for (int i = 0; i < MainModel.presets.size(); i++) {
			String key = MainModel.presets.get(i)[0];
			// The label is the string resource named item_preset_ + key; getIdentifier gives 0 for
			// a name with no such resource, and getString then throws.
			adapter.add(getString(getResources().getIdentifier("item_preset_" + key, "string", getPackageName())));
			if (key.equals(MainModel.key)) {
				getListView().setItemChecked(i, true);
				scroll(i);
			}
		}
	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		preferences.edit().putString(MainModel.KEY, MainModel.presets.get(position)[0]).commit();
		// Re-applies right away, so MainModel takes the new preset now and not only at Main's next
		// onCreate.
		MainModel.setPreferences(preferences);
		finish();
	}
}
