/*
 * List screen over TongueModel: every onResume re-reads the current folder and refills the
 * adapter. A tap or the add button sets TongueModel.tongue and opens TongueEdit. The first context
 * menu entry removes a tongue from the adapter and from its files. The adapter holds the same
 * Tongue objects as TongueModel.tongues, and Tongue keeps Object equality, so removal matches by
 * identity.
 */
package com.evrerio.android.tongue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Lists the tongues of FolderModel.folder by native name, and adds, opens and removes them.
 */
public class TonguesEdit extends AbstractList {
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		@SuppressWarnings("unchecked")
		ArrayAdapter<Tongue> adapter = (ArrayAdapter<Tongue>) getListAdapter();
		Tongue tongue = adapter.getItem(info.position);
		// Item ids are indices into tongues_context_menu: 0 removes.
		if (item.getItemId() == 0) {
			// Removing the row only in the adapter would bring the tongue back at the next
			// onResume, so removeTongue also deletes its files and its entry in
			// TongueModel.tongues.
			adapter.remove(tongue);
			TongueModel.removeTongue(tongue);
		}
		return true;
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenuInfo menuInfo) {
		String[] menuItems = getResources().getStringArray(R.array.tongues_context_menu);
		for (int i = 0; i < menuItems.length; i++) {
			// The item id and the order are both the array index, which onContextItemSelected
			// relies on to pick the action.
			menu.add(Menu.NONE, i, i, menuItems[i]);
		}
	}

	public void onTongueAdd(final View view) {
		TongueModel.addTongue();
		startActivity(new Intent(this, TongueEdit.class));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongues_edit);
		setListAdapter(new ArrayAdapter<Tongue>(this, R.layout.tongues_item, R.id.label));
		registerForContextMenu(getListView());
	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		@SuppressWarnings("unchecked")
		ArrayAdapter<Tongue> adapter = (ArrayAdapter<Tongue>) getListAdapter();
		TongueModel.tongue = adapter.getItem(position);
		startActivity(new Intent(this, TongueEdit.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so a tongue saved in TongueEdit shows on return.
		TongueModel.readTongues();
		@SuppressWarnings("unchecked")
		ArrayAdapter<Tongue> adapter = (ArrayAdapter<Tongue>) getListAdapter();
		adapter.clear();
		adapter.addAll(TongueModel.tongues);
	}
}
