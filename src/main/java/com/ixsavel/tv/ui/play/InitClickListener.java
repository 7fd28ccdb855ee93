/*
 * Handles a click on the failure overlay's action button by rerunning the activity's initData,
 * which starts the whole load again.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class InitClickListener implements View.OnClickListener {

    final PlayAlbumActivity activity;

    InitClickListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }
    @Override
    public void onClick(View v) {
        activity.initData();
    }
}
