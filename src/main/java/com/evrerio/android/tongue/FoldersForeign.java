/*
 * A folder list screen that hands each tapped row, with TonguesForeign as the player screen, to
 * the inherited play.
 */
package com.evrerio.android.tongue;

import android.view.View;
import android.widget.ListView;

public class FoldersForeign extends AbstractFolders {
	@Override
	protected int getContentViewId() {
		return R.layout.folders;
	}

	@Override
	protected void onListItemClick(final ListView l, final View v, final int position, final long id) {
		play(position, TonguesForeign.class);
	}
}
