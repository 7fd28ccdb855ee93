/*
 * Swaps the play/pause button's image whenever that button gains or loses focus. It picks one of
 * four selector drawables from two facts: whether the button is focused, and whether the
 * activity's audio controller reports playback.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

import com.ixsavel.tv.R;

class PlayAlbumPlayFocusListener implements View.OnFocusChangeListener {

    final PlayAlbumActivity activity;

    PlayAlbumPlayFocusListener(PlayAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Playback state is read fresh on each focus change, so the image matches whatever the
            // controller reports at that moment.
            if (activity.audioController.isPlaying())
                activity.playPauseButton.setImageResource(R.drawable.canvas_btn_unplay_focus_selector);
            else
                activity.playPauseButton.setImageResource(R.drawable.canvas_btn_play_focus_selector);
        } else {
            if (activity.audioController.isPlaying())
                activity.playPauseButton.setImageResource(R.drawable.canvas_btn_unplay_unfocus_selector);
            else
                activity.playPauseButton.setImageResource(R.drawable.canvas_btn_play_unfocus_selector);
        }
    }

}
