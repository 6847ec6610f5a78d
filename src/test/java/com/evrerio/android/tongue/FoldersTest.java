/*
 * Drives folder editing through the UI: it adds folders by name, renames and removes them through
 * the context menu, and opens one. After each step it checks the list rows, the directories on
 * disk and FolderModel.folder.
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FoldersTest extends UserTest {
	@Test
	public void foldersAreAddedRenamedRemovedAndOpened() throws Exception {
		File root = folder("");
		FoldersEdit edit = click(start(Main.class, null), R.string.text_folders_edit);
		press(edit, R.string.button_folder_add);
		// An empty name starts no screen, so answer returns null and the toast is the only result.
		assertNull(answer(edit, ""));
		assertEquals(edit.getString(R.string.toast_folder_add), ShadowToast.getTextOfLatestToast());
		press(edit, R.string.button_folder_add);
		assertTrue(answer(edit, "Food") instanceof TonguesEdit);
		assertEquals(new File(root, "Food"), FolderModel.folder);
		press(edit, R.string.button_folder_add);
		answer(edit, "Animals");
		// Once the list is shown again, Animals appears first, ahead of Food.
		resume(edit);
		assertEquals("Animals", row(edit, 0));

		// Empty and case-only names are skipped; Zoo is taken and sorts after Food.
		for (String name : new String[] { "", "animals", "Zoo" }) {
			// Context item 1 on row 0 opens the rename dialog, and answer fills it in.
			menu(edit, 0, 1);
			answer(edit, name);
		}
		assertEquals("Zoo", row(edit, 1));
		assertFalse(new File(root, "Animals").exists());

		// Item 0 on row 1, which is now Zoo, removes it and its directory, so only Food is left.
		menu(edit, 1, 0);
		assertEquals(1, edit.getListAdapter().getCount());
		assertFalse(new File(root, "Zoo").exists());
		assertTrue(tap(edit, 0) instanceof TonguesEdit);
		assertEquals(new File(root, "Food"), FolderModel.folder);
	}

	/**
	 * Types the name in the open dialog and confirms; returns the screen that this opened.
	 */
	private static Activity answer(final FoldersEdit edit, final String name) throws Exception {
		// The dialog's custom view must be the EditText itself, as the cast below requires.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return started(edit);
	}
}
