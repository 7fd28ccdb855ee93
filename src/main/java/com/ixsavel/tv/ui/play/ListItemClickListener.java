/*
 * Plays the clicked playlist row by handing its position to the audio controller, but only in
 * demand mode; a click in live mode does nothing.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;
import android.widget.AdapterView;

import com.ixsavel.tv.play.operator.EnumPlayType;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final PlayAlbumActivity activity;

    ListItemClickListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.playType == EnumPlayType.PLAYTYPE_DEMAND) {
            activity.audioController.playIndex(position);
        }
    }
}
