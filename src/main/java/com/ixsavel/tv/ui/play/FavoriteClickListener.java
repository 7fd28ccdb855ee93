/*
 * Forwards a favorite-button click to the activity's playBase, passing the activity and its
 * handler, whose messages 3 and 4 redraw the favorite icon.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final PlayAlbumActivity activity;
    FavoriteClickListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onClick(View v) {
        activity.playBase.favorite(activity, activity.handler);
    }
}
