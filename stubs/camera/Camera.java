/*
 * Stand-in for the phone's camera app, which Robolectric does not have: it answers a
 * MediaStore.ACTION_VIDEO_CAPTURE request with a recording file that the caller made, added to the
 * media store (MediaStoreProvider) as a real recording would be.
 */
package camera;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class Camera {
	/**
	 * The result Intent of the capture request: its data is the recording's content URI.
	 */
	public static Intent record(final Context context, final Intent request, final File recording) {
		if (!MediaStore.ACTION_VIDEO_CAPTURE.equals(request.getAction())) {
			throw new IllegalArgumentException("not a video capture request: " + request);
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, recording.getAbsolutePath());
		// Ignores the request's EXTRA_OUTPUT, which a real camera app would record into.
		Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		return new Intent().setData(uri);
	}
}
