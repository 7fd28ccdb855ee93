/*
 * Swaps the favorite button between its on and off drawables, queued by updateFavoriteIcon through
 * runOnUiThread so the change runs on the UI thread.
 */
package com.ixsavel.tv.ui.play;

import com.ixsavel.tv.R;

class FavoriteIconTask implements Runnable {
    final PlayAlbumActivity activity;
    /**
     * Fixed at construction, so the icon shows the state read when the task was created.
     */
    final boolean isFavorite;

    FavoriteIconTask(PlayAlbumActivity playAlbumActivity, boolean isChecked) {
        activity = playAlbumActivity;
        isFavorite = isChecked;
    }

    @Override
    public void run() {
        if (isFavorite) {
            activity.favoriteButton.setImageResource(R.drawable.favorite_on);
        } else {
            activity.favoriteButton.setImageResource(R.drawable.favorite_off);
        }
    }
}
