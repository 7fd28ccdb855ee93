/*
 * Copies the grid's selected position into both the grid's current position and the adapter's
 * highlight, then logs it.
 */
package com.ixsavel.tv.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * 音乐选中监听
 */
class MusicGenreItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final MusicGenreActivity activity;

    MusicGenreItemSelectedListener(final MusicGenreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The current position is updated along with the highlight, which matches what
        // MusicGenreHandler does on a redraw.
        activity.mGVMusicGenre.setCurrentPosition(position);
        activity.adapter.setSelectIndex(position);
        Log.i("info", "GV-->item--position-->" + position);
    }

    /**
     * The highlight keeps its last index; MusicGenreFocusListener clears it when focus leaves.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
