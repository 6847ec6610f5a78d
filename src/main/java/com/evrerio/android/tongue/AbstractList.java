/*
 * Scrolls the list to a row: it redraws the rows, and setSelection is posted so it runs after that
 * redraw.
 */
package com.evrerio.android.tongue;

import android.app.ListActivity;

public abstract class AbstractList extends ListActivity {
	protected void scroll(final int position) {
		getListView().invalidateViews();
		getListView().post(new Runnable() {
			@Override
			public void run() {
				getListView().setSelection(position);
			}
		});
	}
}
