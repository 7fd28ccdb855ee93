/*
 * Moves the playlist selection when the list gains focus, near the end or for short lists, and
 * clears the selection with -1 when focus leaves.
 */
package com.ixsavel.tv.ui.play;

import android.view.View;

class ListFocusChangeListener implements View.OnFocusChangeListener {

    final PlayAlbumActivity activity;
    ListFocusChangeListener(PlayAlbumActivity playAlbumActivity) {
        activity = playAlbumActivity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            // Size 12 with index 9 (at least 12-4) selects row 5; seven or fewer rows select row
            // 0; other cases keep the current selection.
            if(activity.playBase.getListSize() >= 7 && activity.currentIndex >= activity.playBase.getListSize() -4) {
                activity.listView.setSelection(activity.playBase.getListSize() - 7);
            }  else if(activity.playBase.getListSize() <= 7){
                activity.listView.setSelection(0);
            }
        } else {
            activity.listView.setSelection(-1);
        }
    }
}
