package com.ixsavel.tv.ui.play;

import android.view.View;

/**
 * Swaps the next button between its focused and unfocused images.
 */
class NextFocusListener implements View.OnFocusChangeListener{

    final PlayAlbumActivity activity;

     NextFocusListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.nextButton.setImageResource(2130837672);
        } else {
            activity.nextButton.setImageResource(2130837671);
        }
    }
}
