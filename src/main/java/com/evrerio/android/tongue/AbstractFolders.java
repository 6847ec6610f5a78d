/*
 * Base list screen of folders. Its rows are the Files in FolderModel.folders, refilled after
 * FolderModel.readFolders on each resume, and the row equal to FolderModel.folder is painted dark
 * gray while the others are black. Subclasses supply the layout and handle clicks, and play
 * selects a folder and opens a tongue screen unless that folder has no tongues.
 */
package com.evrerio.android.tongue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public abstract class AbstractFolders extends AbstractList {
	protected abstract int getContentViewId();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentViewId());
		ArrayAdapter<File> adapter = new ArrayAdapter<File>(this, R.layout.folders_item, R.id.label) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView fills the label with the File's toString, which is the whole path.
				// The next lines replace it with the last name only, so "/sdcard/x/Verbs" shows as
				// "Verbs".
				View view = super.getView(position, convertView, parent);
				TextView label = view.findViewById(R.id.label);
				label.setText(FolderModel.folders.get(position).getName());
				if ((FolderModel.folder != null) && (position == getPosition(FolderModel.folder))) {
					view.setBackgroundColor(Color.DKGRAY);
				} else {
					view.setBackgroundColor(Color.BLACK);
				}
				return view;
			}
		};
		setListAdapter(adapter);
		registerForContextMenu(getListView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		FolderModel.readFolders();
		@SuppressWarnings("unchecked")
		ArrayAdapter<File> adapter = (ArrayAdapter<File>) getListAdapter();
		// Clearing before adding keeps the rows equal to the list just read, with no duplicates
		// across resumes, and keeps positions aligned with FolderModel.folders for getView.
		adapter.clear();
		for (File file : FolderModel.folders) {
			adapter.add(file);
		}
	}

	/**
	 * Makes the folder at the position current and plays its tongues in the given screen; an
	 * empty folder only shows a toast.
	 */
	protected void play(final int position, final Class<? extends TonguesBase> tongues) {
		FolderModel.folder = FolderModel.folders.get(position);
		TongueModel.readTongues();
		if (TongueModel.tongues.isEmpty()) {
			Toast.makeText(this, R.string.toast_folder_empty, Toast.LENGTH_LONG).show();
		} else {
			startActivity(new Intent(this, tongues));
		}
	}
}
