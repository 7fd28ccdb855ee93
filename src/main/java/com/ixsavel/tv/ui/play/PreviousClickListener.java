/*
 * Steps back to the previous track on click; live mode disables and hides this button.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final PlayAlbumActivity activity;
    PreviousClickListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onClick(View v) {
        activity.audioController.previous();
    }
}
