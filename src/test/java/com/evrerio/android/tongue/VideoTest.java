/*
 * Records both videos of a new tongue with the camera stubs. Each video button must start a
 * capture request for result, which is answered with a file made in DCIM. After Ready, the folder
 * must hold both name files and both videos, renamed to id + kind + the recording's extension. The
 * accepted recordings must be gone from DCIM, and the cancelled one left in place.
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import camera.Camera;
import camera.MediaStoreProvider;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class VideoTest extends UserTest {
	@Test
	public void videosAreRecordedForBothSidesAndCancelChangesNothing() throws Exception {
		// Registers MediaStoreProvider under the media store's authority, so the content URIs from
		// Camera.record resolve in this test.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		File food = folder("Food");
		TonguesEdit tongues = tap((FoldersEdit) click(start(Main.class, null), R.string.text_folders_edit), 0);
		TongueEdit tongue = click(tongues, R.string.button_tongue_add);

		File foreign = record(tongue, R.string.button_video_foreign, "VID_1.mp4", Activity.RESULT_OK);
		// RESULT_CANCELED with null data must leave the native side unset, so the next recording
		// supplies it.
		File cancelled = record(tongue, R.string.button_video_native, "VID_2.3gp", Activity.RESULT_CANCELED);
		File nativeSide = record(tongue, R.string.button_video_native, "VID_3.3gp", Activity.RESULT_OK);
		press(tongue, R.string.button_ready);

		String id = String.valueOf(TongueModel.tongue.getId());
		String[] names = food.list();
		Arrays.sort(names);
		// The extensions come from the recordings, .mp4 and .3gp.
		assertArrayEquals(new String[] { id + "NameForeign.", id + "NameNative.", id + "VideoForeign.mp4", id + "VideoNative.3gp" }, names);
		assertFalse(foreign.exists());
		assertFalse(nativeSide.exists());
		assertTrue(cancelled.exists());
		// Re-reading shows that the video names come back from the file names alone.
		TongueModel.readTongues();
		assertEquals(id + "VideoForeign.mp4", TongueModel.tongues.get(0).videoForeign);
		assertEquals(id + "VideoNative.3gp", TongueModel.tongues.get(0).videoNative);
	}

	/**
	 * Presses the video button and answers the camera request with a new recording, or cancels it.
	 */
	private static File record(final TongueEdit tongue, final int button, final String name, final int result) throws Exception {
		File recording = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
		// DCIM may not exist yet in the fresh test storage.
		recording.getParentFile().mkdirs();
		recording.createNewFile();
		press(tongue, button);
		IntentForResult request = shadowOf(tongue).getNextStartedActivityForResult();
		// Only a successful result carries data; Camera.record also checks that the request is a
		// video capture.
		Intent data = (result == Activity.RESULT_OK) ? Camera.record(tongue, request.intent, recording) : null;
		// Delivers the result to the activity's onActivityResult with the original request intent.
		shadowOf(tongue).receiveResult(request.intent, result, data);
		return recording;
	}
}
