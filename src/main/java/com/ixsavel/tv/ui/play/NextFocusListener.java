/*
 * Swaps the next button's image between its focused and unfocused selectors as focus enters or
 * leaves it; bindListeners gives the other buttons their own focus listeners.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

import com.ixsavel.tv.R;

class NextFocusListener implements View.OnFocusChangeListener{

    final PlayAlbumActivity activity;

     NextFocusListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.nextButton.setImageResource(R.drawable.canvas_btn_next_focus_selector);
        } else {
            activity.nextButton.setImageResource(R.drawable.canvas_btn_next_unfocus_selector);
        }
    }
}
