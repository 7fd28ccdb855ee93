/*
 * Switches the previous button between its focused and unfocused selector drawables as focus moves
 * on or off it. Unlike the play/pause listener, it never looks at playback state.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

import com.ixsavel.tv.R;

class PlayAlbumPrevFocusListener implements View.OnFocusChangeListener {

    final PlayAlbumActivity activity;

    PlayAlbumPrevFocusListener(PlayAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.previousButton.setImageResource(R.drawable.canvas_btn_prev_focus_selector);
        } else {
            activity.previousButton.setImageResource(R.drawable.canvas_btn_prev_unfocus_selector);
        }
    }

}
