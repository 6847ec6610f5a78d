/*
 * Full-screen player that shows two sides of each tongue in turn. The subclasses' doFirst and
 * doSecond decide what each side shows and flip the first flag so that next picks the other side.
 * A video side plays its file, and completion or error schedules the next step through startNext.
 * startNext's thread waits MainModel.pause milliseconds on lock and then calls next on the UI
 * thread, unless stopNext changed touch in the meantime. Swipes step forward or back, a single tap
 * rotates the screen, and a wake lock holds the screen on until onDestroy.
 */
package com.evrerio.android.tongue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

public abstract class TonguesBase extends Activity implements OnCompletionListener, OnErrorListener {
	/**
	 * True when the next side shown will be a tongue's first side. doFirst clears it and doSecond
	 * sets it.
	 */
	protected boolean first = true;
	/**
	 * Cancellation token: stopNext stores a new value, and a waiting auto-advance thread drops
	 * its step when the value differs from the one it captured.
	 */
	private long touch = 0;
	/**
	 * Calls of next since stopNext last ran, which it does whenever a side shows or the user
	 * swipes; more than two per tongue means every side was blank.
	 */
	private int blank = 0;
	/**
	 * Monitor the auto-advance thread waits on. stopNext notifies it, so a cancelled wait ends at
	 * once instead of after the full pause.
	 */
	private Object lock = new Object();
	private GestureDetector gestureDetector = new GestureDetector(new SwipeOnGestureListener());
	private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	private PowerManager.WakeLock wakeLock = null;

	@Override
	public void onCompletion(final MediaPlayer mediaPlayer) {
		// When playback ends, the view stays visible and the next side is scheduled after the
		// pause.
		stopVideo(true);
		startNext();
	}

	@Override
	public boolean onError(final MediaPlayer mp, final int what, final int extra) {
		stopVideo(false);
		startNext();
		// Returning true marks the error as handled, so the player does not also call
		// onCompletion.
		return true;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.tongues);
		PowerManager powerMgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired once here and released in onDestroy, so the screen stays bright while tongues
		// play.
		wakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "lindotongue");
		wakeLock.acquire();
		View layout = findViewById(R.id.layout_tongues);
		layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		setRequestedOrientation(screenOrientation);
		doFirst();
	}

	@Override
	protected void onDestroy() {
		// Cancelling first makes any waiting thread's posted step stale, so next is not run after
		// teardown.
		stopNext();
		stopVideo(false);
		wakeLock.release();
		super.onDestroy();
	}

	protected abstract void doFirst();

	protected abstract void doSecond();

	protected void next() {
		// Every side of every tongue skipped as blank: nothing can be shown, so stop, not loop.
		if (++blank > 2 * TongueModel.tongues.size()) {
			Toast.makeText(this, R.string.toast_folder_empty, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		// After doFirst, first is false, so next shows the same tongue's second side. After
		// doSecond, it moves on to the following tongue.
		if (first) {
			doFirst();
		} else {
			doSecond();
		}
	}

	protected void rotate() {
		// Each single tap moves one step around the cycle landscape, portrait, reverse landscape,
		// reverse portrait and back to landscape.
		switch (screenOrientation) {
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
			screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			break;
		}
		setRequestedOrientation(screenOrientation);
	}

	protected void setName(final String name) {
		int[] viewIds = new int[] { R.id.text_top, R.id.text_left, R.id.text_bottom, R.id.text_right };
		for (int viewId : viewIds) {
			TextView textView = findViewById(viewId);
			// The same text goes to all four views, and an empty name shows as "?".
			textView.setText((name.length() == 0) ? "?" : name);
		}

	}

	protected void startVideo(final String video, final boolean visibility) {
		// Cancels any pending auto-advance so it cannot cut into the new video.
		stopNext();
		try {
			VideoView videoView = findViewById(R.id.video);
			videoView.setVisibility(View.INVISIBLE);
			String videoPath = new File(FolderModel.folder, video).getAbsolutePath();
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
			videoView.setVideoPath(videoPath);
			View black = findViewById(R.id.black);
			// A visibility of true makes the black view transparent (alpha 0), and false makes it
			// opaque (alpha 1).
			black.setAlpha((visibility) ? 0f : 1f);
			videoView.setVisibility(View.VISIBLE);
			videoView.start();
		} catch (Exception ex) {
			stopVideo(false);
		}
	}

	protected void startNext() {
		stopNext();
		// With auto off, stopNext has still cancelled any pending step, and nothing advances until
		// a swipe.
		if (MainModel.auto) {
			final long touchTemp = touch;
			new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (lock) {
						try {
							// Waits up to pause milliseconds, or less if stopNext notifies first.
							lock.wait(MainModel.pause);
						} catch (Exception ex) {
						}
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Checked on the UI thread, where stopNext runs, so a step cancelled
							// after the wait ended is still dropped.
							if (touchTemp == touch) {
								next();
							}
						}
					});
				}
			}).start();
		}
	}

	protected void stopVideo(final boolean visibility) {
		try {
			VideoView videoView = findViewById(R.id.video);
			videoView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
			videoView.stopPlayback();
		} catch (Exception ex) {
		}
	}

	protected void stopNext() {
		blank = 0;
		touch++;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	private class SwipeOnGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(final MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(final MotionEvent e) {
			rotate();
			return true;
		}

		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();
			// A left or down fling longer than swipeThreshold (70 px) and faster than half of it
			// (35 px/s, by integer division) shows the next side.
			if (((diffX < -MainModel.swipeThreshold) && (Math.abs(velocityX) > MainModel.swipeThreshold / 2))
					|| ((diffY > MainModel.swipeThreshold) && (Math.abs(velocityY) > MainModel.swipeThreshold / 2))) {
				stopNext();
				stopVideo(false);
				next();
			} else if (((diffX > MainModel.swipeThreshold) && (Math.abs(velocityX) > MainModel.swipeThreshold / 2))
					|| ((diffY < -MainModel.swipeThreshold) && (Math.abs(velocityY) > MainModel.swipeThreshold / 2))) {
				stopNext();
				stopVideo(false);
				// doFirst begins with nextTongue, so these two steps back make it land one tongue
				// before the current one instead of repeating the current one.
				TongueModel.previousTongue();
				TongueModel.previousTongue();
				doFirst();
			}
			return true;
		}
	}
}
