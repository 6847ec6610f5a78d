/*
 * Plays the Words folder through both player screens. After each swipe, tap or timed step it
 * checks the name on all four edges, which video is shown and the alpha of the black overlay. The
 * tongue files are created directly on disk, so the player reads them as TongueModel does, and
 * each preset is set before Main starts or through Settings.
 */
package com.evrerio.android.tongue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class PlayTest extends UserTest {
	private File words;

	/**
	 * Empty, then Words, which holds by native name: dos (foreign name only), uno/one (both
	 * videos), tres/three.
	 */
	@Before
	public void makeFolders() throws Exception {
		folder("Empty");
		words = folder("Words");
		for (String name : new String[] { "1NameForeign.uno", "1NameNative.one", "1VideoForeign.mp4", "1VideoNative.mp4", "2NameForeign.dos", "3NameForeign.tres",
				"3NameNative.three" }) {
			new File(words, name).createNewFile();
		}
	}

	@Test
	public void foreignFirstShowsBothSidesAndFollowsSwipesAndTaps() throws Exception {
		// Preset sort0 is stored before Main starts, so Main applies it on creation; the order by
		// native name is then dos (empty native name), one, three.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(MainModel.KEY, "sort0").commit();
		// Row 1 is Words, because the folders sort Empty before Words.
		TonguesForeign play = tap((FoldersForeign) click(start(Main.class, null), R.string.text_folders_foreign), 1);
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// dos shows its foreign name with no video view and the overlay fully opaque.
		assertShows(play, "dos", null, 1f);
		// dos has no native side, so forward goes on to uno, whose foreign video plays covered.
		swipe(play, -200, 0);
		assertShows(play, "uno", "1VideoForeign.mp4", 1f);
		// A downward swipe turns uno over: the native name shows and its native video plays with
		// the overlay clear.
		swipe(play, 0, 200);
		assertShows(play, "one", "1VideoNative.mp4", 0f);
		swipe(play, -200, 0);
		swipe(play, -200, 0);
		swipe(play, -200, 0);
		assertShows(play, "dos", null, 0f);
		// Back from the first tongue wraps to the last, and back again to the one before it.
		swipe(play, 200, 0);
		assertShows(play, "tres", null, 0f);
		swipe(play, 0, -200);
		assertShows(play, "uno", "1VideoForeign.mp4", 1f);

		// A zero-length swipe is a tap; after a second of the main looper, the player must have
		// asked for portrait orientation.
		swipe(play, 0, 0);
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
	}

	@Test
	public void nativeFirstAdvancesByItselfAfterTheChosenPause() throws Exception {
		Main main = start(Main.class, null);
		// Settings row 2 is stored and applied at once, before the native folder list opens.
		tap((Settings) click(main, R.string.text_settings), 2);
		FoldersNative folders = click(main, R.string.text_folders_native);
		// Row 0 is the Empty folder: no player starts, and a toast explains why.
		assertNull(tap(folders, 0));
		assertEquals(main.getString(R.string.toast_folder_empty), ShadowToast.getTextOfLatestToast());
		// A tongue saved blank has no side to show, so the player closes instead of looping.
		new File(words.getParentFile(), "Empty/4NameForeign.").createNewFile();
		assertTrue(((TonguesNative) tap(folders, 0)).isFinishing());

		// dos shows first and steps on after 10 ms, which may pass while the screen starts.
		TonguesNative play = tap(folders, 1);
		waitForStep();
		assertShows(play, "one", "1VideoNative.mp4", 0f);
		// The end of the native video must lead, after the pause, to the same tongue's foreign
		// side.
		shadowOf((VideoView) play.findViewById(R.id.video)).getOnCompletionListener().onCompletion(null);
		waitForStep();
		assertShows(play, "uno", "1VideoForeign.mp4", 0f);
	}

	private static void waitForStep() throws Exception {
		// Sleeps 300 ms of real time, well past the 10 ms pause, and then runs what the main
		// looper has queued.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
	}

	private static void swipe(final TonguesBase play, final float dx, final float dy) {
		// Down at (300, 300), a move halfway and up at the full offset, 20 ms apart: dx -200 is a
		// leftward swipe, dy 200 a downward one, and 0, 0 a tap.
		long down = SystemClock.uptimeMillis();
		View layout = play.findViewById(R.id.layout_tongues);
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 300, 300, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
	}

	/**
	 * The name on all four edges, the video playing (null: none shown) and the overlay's alpha.
	 */
	private void assertShows(final TonguesBase play, final String name, final String video, final float black) {
		for (int id : new int[] { R.id.text_top, R.id.text_left, R.id.text_bottom, R.id.text_right }) {
			assertEquals(name, ((TextView) play.findViewById(id)).getText().toString());
		}
		VideoView videoView = play.findViewById(R.id.video);
		// A null video means the view must be INVISIBLE, not GONE.
		assertEquals((video == null) ? View.INVISIBLE : View.VISIBLE, videoView.getVisibility());
		if (video != null) {
			// The expected path lies under words, so the player must resolve the stored file name
			// against its folder.
			assertEquals(new File(words, video).getAbsolutePath(), shadowOf(videoView).getVideoPath());
		}
		// An exact compare, with delta 0: in these steps the overlay is either fully opaque (1) or
		// clear (0).
		assertEquals(black, play.findViewById(R.id.black).getAlpha(), 0f);
	}
}
