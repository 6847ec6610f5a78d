/*
 * Drives tongue editing through the UI, then checks TongueModel's file format directly. Names are
 * stored only as file names, reading ignores files that don't match, and writing replaces changed
 * names while keeping other files.
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TonguesTest extends UserTest {
	@Test
	public void tonguesAreAddedNamedOpenedAndRemoved() throws Exception {
		File food = folder("Food");
		// Food is the only folder, so row 0 opens its tongues.
		TonguesEdit tongues = tap((FoldersEdit) click(start(Main.class, null), R.string.text_folders_edit), 0);
		TongueEdit tongue = click(tongues, R.string.button_tongue_add);
		// The name comes back as cat_kitten, so the spaces are trimmed and "/" is replaced before
		// the name becomes part of a file name.
		type(tongue, R.id.edit_name_native, " cat/kitten ");
		press(tongue, R.string.button_ready);
		resume(tongues);
		tongue = click(tongues, R.string.button_tongue_add);
		type(tongue, R.id.edit_name_foreign, "perro");
		type(tongue, R.id.edit_name_native, "dog");
		// Back also saves: dog is listed after the list is shown again.
		tongue.onBackPressed();
		resume(tongues);
		assertEquals("cat_kitten", row(tongues, 0));
		assertEquals("dog", row(tongues, 1));
		tongue = tap(tongues, 1);
		assertEquals("perro", ((EditText) tongue.findViewById(R.id.edit_name_foreign)).getText().toString());

		// Item 0 removes row 0, cat_kitten, so only dog's two name files remain.
		menu(tongues, 0, 0);
		String id = String.valueOf(TongueModel.tongues.get(0).getId());
		assertArrayEquals(new String[] { id + "NameForeign.perro", id + "NameNative.dog" }, sorted(food));

		// With its folder gone, the tongue can't be written, which only shows a toast.
		FolderModel.removeFolder(food);
		press(tongue, R.string.button_ready);
		// writeTongues' IOException shows as a toast whose text starts with the method name.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("writeTongues(): java.io.IOException"));
	}

	@Test
	public void namesAndVideosAreReadFromFileNamesAndRewritten() throws Exception {
		FolderModel.folder = folder("Food");
		// The dot inside uno.dos stays part of the name, while notes.txt and 9Other.x match no
		// tongue.
		for (String name : new String[] { "5NameForeign.uno.dos", "5VideoNative.mp4", "7NameNative.a", "notes.txt", "9Other.x" }) {
			new File(FolderModel.folder, name).createNewFile();
		}
		TongueModel.readTongues();
		// Sorted by native name: "" before "a".
		Tongue five = TongueModel.tongues.get(0);
		assertEquals(2, TongueModel.tongues.size());
		assertEquals("uno.dos", five.nameForeign);
		assertEquals("5VideoNative.mp4", five.videoNative);
		// Both unset fields keep their empty defaults.
		assertEquals("", five.nameNative + five.videoForeign);

		// A changed name replaces its file; files of no tongue stay.
		five.nameForeign = "one";
		// Tongue 7 gains an empty 7NameForeign. file and 9Other.x survives, since isOf needs a
		// full pattern match.
		TongueModel.writeTongues();
		assertArrayEquals(new String[] { "5NameForeign.one", "5NameNative.", "5VideoNative.mp4", "7NameForeign.", "7NameNative.a", "9Other.x", "notes.txt" },
				sorted(FolderModel.folder));
	}

	private static void type(final TongueEdit tongue, final int id, final String name) {
		((EditText) tongue.findViewById(id)).setText(name);
	}

	private static String[] sorted(final File folder) {
		String[] names = folder.list();
		Arrays.sort(names);
		return names;
	}
}
