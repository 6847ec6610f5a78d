/*
 * Edits the current tongue in TongueModel.tongue. onResume fills the two name fields from it, and
 * onPause copies the trimmed names back with "/" replaced by "_". Back or Ready also writes all
 * tongues through TongueModel.writeTongues and shows any exception in a toast. Each video button
 * starts the camera's video capture with its own request code. On success, the recorded file's
 * path is looked up through the media store and the file is moved into the current folder.
 */
package com.evrerio.android.tongue;

import android.app.Activity;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class TongueEdit extends Activity {
	/**
	 * Request codes that tell onActivityResult which side a capture belongs to.
	 */
	public final int TONGUE_EDIT_FOREIGN = 222;
	public final int TONGUE_EDIT_NATIVE = 333;

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			File from = new File(getPath(data.getData()));
			if (TONGUE_EDIT_FOREIGN == requestCode) {
				// The recording is moved into the current folder under a name built from the
				// tongue id and side; if it cannot be moved, the tongue keeps its old video.
				String videoForeign = TongueModel.tongue.getId() + "VideoForeign" + getExtension(from.getAbsolutePath());
				File to = new File(FolderModel.folder, videoForeign);
				if (from.renameTo(to)) {
					TongueModel.tongue.videoForeign = videoForeign;
				}
			}
			if (TONGUE_EDIT_NATIVE == requestCode) {
				String videoNative = TongueModel.tongue.getId() + "VideoNative" + getExtension(from.getAbsolutePath());
				File to = new File(FolderModel.folder, videoNative);
				if (from.renameTo(to)) {
					TongueModel.tongue.videoNative = videoNative;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		writeTongue();
		super.onBackPressed();
	}

	public void onVideoForeign(final View view) {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		startActivityForResult(intent, TONGUE_EDIT_FOREIGN);
	}

	public void onVideoNative(final View view) {
		Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		startActivityForResult(intent, TONGUE_EDIT_NATIVE);
	}

	public void onReady(final View view) {
		writeTongue();
		finish();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tongue_edit);
	}

	@Override
	protected void onPause() {
		writeNames();

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		EditText nameForeign = findViewById(R.id.edit_name_foreign);
		nameForeign.setText(TongueModel.tongue.nameForeign);

		EditText nameNative = findViewById(R.id.edit_name_native);
		nameNative.setText(TongueModel.tongue.nameNative);
	}

	private String getExtension(final String name) {
		// The result keeps the dot, so "/sdcard/DCIM/clip.3gp" gives ".3gp", and a tongue with id
		// 7 gets "7VideoForeign.3gp".
		return name.substring(name.lastIndexOf("."));
	}

	@SuppressWarnings("deprecation")
	public String getPath(final Uri uri) {
		// Reads the DATA column, which holds the file path, from the first row of the query on the
		// content URI. loadInBackground runs the query on the calling thread, and
		// startManagingCursor ties the cursor to the activity's lifecycle.
		String[] projection = { MediaStore.Images.Media.DATA };
		CursorLoader loader = new CursorLoader(this, uri, projection, null, null, null);
		Cursor cursor = loader.loadInBackground();
		startManagingCursor(cursor);
		int column_index = cursor.getColumnIndexOrThrow(projection[0]);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	private void writeNames() {
		EditText nameForeign = findViewById(R.id.edit_name_foreign);
		// For example, " a/b " is stored as "a_b", so stored names hold no path separator.
		TongueModel.tongue.nameForeign = nameForeign.getText().toString().trim().replace('/', '_');

		EditText nameNative = findViewById(R.id.edit_name_native);
		TongueModel.tongue.nameNative = nameNative.getText().toString().trim().replace('/', '_');
	}

	private void writeTongue() {
		// The names are copied first so that the write includes edits still sitting in the fields.
		writeNames();

		try {
			TongueModel.writeTongues();
		} catch (Exception ex) {
			Toast.makeText(this, "writeTongues(): " + ex, Toast.LENGTH_LONG).show();
		}
	}
}
