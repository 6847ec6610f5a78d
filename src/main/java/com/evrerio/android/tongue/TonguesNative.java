/*
 * Shows a tongue's toString text and native video first, then its foreign name and foreign video,
 * both with the black view transparent. A side with only a name schedules the next step through
 * startNext, and an empty side calls next at once.
 */
package com.evrerio.android.tongue;

public class TonguesNative extends TonguesBase {
	@Override
	protected void doFirst() {
		TongueModel.nextTongue();
		setName(TongueModel.tongue.toString());
		first = false;
		if (0 != TongueModel.tongue.videoNative.length()) {
			startVideo(TongueModel.tongue.videoNative, true);
		} else if (0 != TongueModel.tongue.nameNative.length()) {
			stopVideo(false);
			startNext();
		} else {
			next();
		}
	}

	@Override
	protected void doSecond() {
		first = true;
		setName(TongueModel.tongue.nameForeign);
		if (0 != TongueModel.tongue.videoForeign.length()) {
			startVideo(TongueModel.tongue.videoForeign, true);
		} else if (0 != TongueModel.tongue.nameForeign.length()) {
			stopVideo(false);
			startNext();
		} else {
			next();
		}
	}
}
