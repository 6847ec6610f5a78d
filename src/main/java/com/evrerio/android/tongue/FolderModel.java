/*
 * Keeps the tongue folders and the current folder as static state that the screens share.
 * readFolders rebuilds folders from the subdirectories of lindotongue on external storage and
 * sorts them by path, so "Animals" comes before "Food" and "Zoo" after it. addFolder creates a
 * directory and sets folder to it, and removeFolder deletes a folder's files and drops it from the
 * list.
 */
package com.evrerio.android.tongue;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The folders of tongues: one directory each in the app's directory on external storage.
 */
public class FolderModel {
	public static List<File> folders = new ArrayList<File>();
	public static File folder = null;

	private static File getRoot() {
		return new File(Environment.getExternalStorageDirectory(), "lindotongue");
	}

	public static void readFolders() {
		File root = getRoot();
		root.mkdirs();
		folders.clear();
		File[] files = root.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					folders.add(file);
				}
			}
		}
		Collections.sort(folders);
	}

	/**
	 * Makes the new folder current, so its tongues can be added right away.
	 */
	public static void addFolder(final String name) {
		folder = new File(getRoot(), name);
		folder.mkdirs();
	}

	public static void removeFolder(final File file) {
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				// Only direct children are deleted, and File.delete removes only empty
				// directories, so a child directory that holds files stays, and then so does file
				// itself; folders.remove runs either way.
				child.delete();
			}
		}
		file.delete();
		folders.remove(file);
	}
}
