/*
 * Folder editing screen. Tapping a row makes it the current folder and opens TonguesEdit. A long
 * press makes the row current, scrolls to it and builds a context menu whose item ids are the
 * indexes of the folders_context_menu array. onFolderAdd asks for a name and, if it is not empty,
 * adds the folder through FolderModel and opens TonguesEdit. Renaming moves the directory on disk
 * and then updates the shared folder list, the current folder and the adapter.
 */
package com.evrerio.android.tongue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.Collections;

public class FoldersEdit extends AbstractFolders {
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		@SuppressWarnings("unchecked")
		ArrayAdapter<File> adapter = (ArrayAdapter<File>) getListAdapter();
		int menuItemIndex = item.getItemId();
		File folder = adapter.getItem(info.position);

		// Ids follow the array order set in onCreateContextMenu: 0 removes the folder from both
		// the adapter and FolderModel, and 1 opens the rename dialog. Other ids do nothing but
		// still return true.
		if (menuItemIndex == 0) {
			adapter.remove(folder);
			FolderModel.removeFolder(folder);
		} else if (1 == menuItemIndex) {
			renameFolder(folder);
		}

		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		if (v == getListView()) {
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
			@SuppressWarnings("unchecked")
			ArrayAdapter<File> adapter = (ArrayAdapter<File>) getListAdapter();
			File folder = adapter.getItem(info.position);
			// Making the pressed folder current lets getView paint it dark gray, and scroll
			// redraws the rows so the highlight shows while the menu is open.
			FolderModel.folder = folder;
			scroll(info.position);
			String[] menuItems = getResources().getStringArray(R.array.folders_context_menu);
			for (int i = 0; i < menuItems.length; i++) {
				menu.add(Menu.NONE, i, i, menuItems[i]);
			}
		}
	}

	public void onFolderAdd(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.folder_add);
		alert.setTitle(R.string.alert_title_folder_add);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		final EditText editText = (EditText) inflater.inflate(R.layout.folder_add, null);
		alert.setView(editText);
		alert.setPositiveButton(R.string.alert_ok_folder_add, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				String name = editText.getText().toString();
				// An empty name only shows a toast, and no folder is created.
				if (name.length() == 0) {
					Toast.makeText(FoldersEdit.this, R.string.toast_folder_add, Toast.LENGTH_LONG).show();
				} else {
					FolderModel.addFolder(name);
					Intent intent = new Intent(FoldersEdit.this, TonguesEdit.class);
					startActivity(intent);
				}
			}
		});
		alert.show();
	}

	@Override
	protected int getContentViewId() {
		return R.layout.folders_edit;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		@SuppressWarnings("unchecked")
		ArrayAdapter<File> adapter = (ArrayAdapter<File>) getListAdapter();
		File folder = adapter.getItem(position);
		FolderModel.folder = folder;
		Intent intent = new Intent(this, TonguesEdit.class);
		startActivity(intent);
	}

	public void renameFolder(final File folder) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(R.drawable.folder);
		alert.setTitle(R.string.alert_title_folder_rename);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		final EditText editText = (EditText) inflater.inflate(R.layout.folder_rename, null);
		final String nameOld = folder.getName();
		editText.setText(nameOld);
		alert.setView(editText);
		alert.setPositiveButton(R.string.alert_ok_folder_rename, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				String name = editText.getText().toString();
				// An empty name, or one that differs from the old name only in letter case, leaves
				// everything unchanged. For example, renaming "Verbs" to "VERBS" does nothing.
				if ((name.length() != 0) && (!name.equalsIgnoreCase(nameOld))) {
					File folderNew = new File(folder.getParentFile(), name);
					// If renameTo returns false, neither the list nor the adapter changes.
					if (folder.renameTo(folderNew)) {
						FolderModel.folders.remove(folder);
						FolderModel.folders.add(folderNew);
						FolderModel.folder = folderNew;
						// The list is sorted again and the adapter is refilled from it, so adapter
						// positions keep matching list positions as getView needs. For example,
						// renaming "b" to "z" in [a, b, c] gives [a, c, z] and scrolls to position
						// 2.
						Collections.sort(FolderModel.folders);
						@SuppressWarnings("unchecked")
						ArrayAdapter<File> adapter = (ArrayAdapter<File>) FoldersEdit.this.getListAdapter();
						adapter.clear();
						for (File folder : FolderModel.folders) {
							adapter.add(folder);
						}
						scroll(adapter.getPosition(FolderModel.folder));
					}
				}
			}
		});
		alert.show();
	}
}
