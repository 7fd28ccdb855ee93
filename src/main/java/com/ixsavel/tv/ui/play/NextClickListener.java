/*
 * Skips to the next track on click; PlayButtonUpdateTask sets whether the button is enabled.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final PlayAlbumActivity activity;
    NextClickListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onClick(View v) {
        activity.audioController.next();
    }
}
