/*
 * Keeps the tongues of FolderModel.folder as static state, which must be set before any call.
 * readTongues rebuilds tongues from the file names and resets the index, nextTongue and
 * previousTongue step that index with wrap-around and set tongue, and addTongue, removeTongue and
 * writeTongues change the list and the files. A name lives only in a file name, so a changed name
 * means creating an empty file and deleting the old one.
 */
package com.evrerio.android.tongue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tongues of FolderModel.folder. A tongue is stored as files named id + kind + "." + value:
 * its names are in the file names, its videos are the files themselves.
 */
public class TongueModel {
	/**
	 * Group 1 is the id, group 2 the kind, and group 3 everything after the first dot that follows
	 * the kind. So "5NameForeign.uno.dos" gives the name "uno.dos", "4NameForeign." gives an empty
	 * name, and "notes.txt" or "9Other.x" match nothing.
	 */
	private static final Pattern FILE = Pattern.compile("(\\d+)(NameForeign|NameNative|VideoForeign|VideoNative)\\.(.*)");

	public static List<Tongue> tongues = new ArrayList<Tongue>();
	public static Tongue tongue = null;
	/**
	 * -1 after reading, so the first nextTongue() gives the first tongue.
	 */
	private static int index = -1;

	/**
	 * Reads the tongues in play order: shuffled with MainModel.shuffle, else sorted by name.
	 */
	public static void readTongues() {
		Map<Long, Tongue> byId = new HashMap<Long, Tongue>();
		for (File file : listFiles()) {
			Matcher matcher = FILE.matcher(file.getName());
			if (!matcher.matches()) {
				continue;
			}
			long id = Long.parseLong(matcher.group(1));
			Tongue tongueRead = byId.get(id);
			if (tongueRead == null) {
				tongueRead = new Tongue(id);
				byId.put(id, tongueRead);
			}
			String kind = matcher.group(2);
			if (kind.equals("NameForeign")) {
				tongueRead.nameForeign = matcher.group(3);
			} else if (kind.equals("NameNative")) {
				tongueRead.nameNative = matcher.group(3);
			} else if (kind.equals("VideoForeign")) {
				// Videos keep the whole file name, extension included, and not group 3, so the
				// name can be opened in the folder as it is.
				tongueRead.videoForeign = file.getName();
			} else {
				tongueRead.videoNative = file.getName();
			}
		}
		// HashMap order is not defined; one of the two branches below always sets the play order.
		tongues = new ArrayList<Tongue>(byId.values());
		if (MainModel.shuffle) {
			Collections.shuffle(tongues);
		} else {
			Collections.sort(tongues, new Comparator<Tongue>() {
				@Override
				public int compare(final Tongue a, final Tongue b) {
					return a.toString().compareToIgnoreCase(b.toString());
				}
			});
		}
		index = -1;
	}

	/**
	 * Writes every tongue's names as files and drops its files that no longer belong to it,
	 * such as a name that was changed.
	 */
	public static void writeTongues() throws IOException {
		File[] files = listFiles();
		for (Tongue tongueWritten : tongues) {
			String id = String.valueOf(tongueWritten.getId());
			List<String> names = new ArrayList<String>();
			names.add(id + "NameForeign." + tongueWritten.nameForeign);
			names.add(id + "NameNative." + tongueWritten.nameNative);
			// Example: tongue 5 whose nameForeign changed from "uno.dos" to "one" keeps
			// 5NameForeign.one and 5VideoNative.mp4 but loses 5NameForeign.uno.dos.
			names.add(tongueWritten.videoForeign);
			names.add(tongueWritten.videoNative);
			for (File file : files) {
				if (isOf(file, tongueWritten) && !names.contains(file.getName())) {
					file.delete();
				}
			}
			for (String name : names.subList(0, 2)) {
				File file = new File(FolderModel.folder, name);
				// An existing file is left as it is. If createNewFile returns false or throws, as
				// it does when the folder is gone, the whole write ends with an IOException, and
				// the tongues already handled stay written.
				if (!file.exists() && !file.createNewFile()) {
					throw new IOException("cannot create " + file);
				}
			}
		}
	}

	public static void nextTongue() {
		// Needs at least one tongue, since an empty list makes % divide by zero. With index -1
		// after readTongues, the first call gives 0, and after the last tongue it wraps to 0.
		index = (index + 1) % tongues.size();
		tongue = tongues.get(index);
	}

	public static void previousTongue() {
		// Adding size before % keeps the result non-negative: with 3 tongues and index 0, (0 - 1 +
		// 3) % 3 = 2, the last tongue.
		index = (index - 1 + tongues.size()) % tongues.size();
		tongue = tongues.get(index);
	}

	/**
	 * A new tongue becomes current; it is stored by the next writeTongues.
	 */
	public static void addTongue() {
		long id = System.currentTimeMillis();
		// Ids must be unique in the folder, even for tongues added within the same ms.
		for (Tongue tongueOld : tongues) {
			// The result exceeds every existing id: at time 1000 with ids 1000 and 1001, id
			// becomes 1002.
			id = Math.max(id, tongueOld.getId() + 1);
		}
		tongue = new Tongue(id);
		tongues.add(tongue);
	}

	public static void removeTongue(final Tongue tongueRemoved) {
		for (File file : listFiles()) {
			if (isOf(file, tongueRemoved)) {
				file.delete();
			}
		}
		tongues.remove(tongueRemoved);
	}

	private static boolean isOf(final File file, final Tongue tongueOf) {
		Matcher matcher = FILE.matcher(file.getName());
		// Compares the id as text, so tongue 5 owns "5NameNative.a" but not "05NameNative.a",
		// although readTongues would read that file as id 5.
		return matcher.matches() && matcher.group(1).equals(String.valueOf(tongueOf.getId()));
	}

	private static File[] listFiles() {
		File[] files = FolderModel.folder.listFiles();
		// A missing folder gives an empty array, so reading finds no tongues and removing deletes
		// no files.
		return (files == null) ? new File[0] : files;
	}
}
