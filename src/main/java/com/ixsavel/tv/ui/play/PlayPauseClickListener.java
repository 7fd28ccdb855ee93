/*
 * Pauses when the controller is playing and plays otherwise, then queues the play button redraw so
 * its image matches the new state.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayAlbumActivity activity;

    PlayPauseClickListener(PlayAlbumActivity playAlbumActivity) {
        this.activity = playAlbumActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.audioController.isPlaying()) {
            activity.audioController.pause();
        } else {
            activity.audioController.play();
        }
        activity.updatePlayStatus();
    }
}
