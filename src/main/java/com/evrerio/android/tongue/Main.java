/*
 * Launcher screen: on creation it passes the default shared preferences to
 * MainModel.setPreferences. Each handler takes the pressed View and starts one of the four other
 * screens.
 */
package com.evrerio.android.tongue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * The launcher: applies the saved preset and opens the other screens.
 */
public class Main extends Activity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Runs on every creation, so a preset stored in an earlier process is applied before any
		// other screen reads MainModel; SettingsTest's restart step depends on this.
		MainModel.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
	}

	public void onFoldersEdit(final View view) {
		startActivity(new Intent(this, FoldersEdit.class));
	}

	public void onFoldersForeign(final View view) {
		startActivity(new Intent(this, FoldersForeign.class));
	}

	public void onFoldersNative(final View view) {
		startActivity(new Intent(this, FoldersNative.class));
	}

	public void onSettings(final View view) {
		startActivity(new Intent(this, Settings.class));
	}
}
