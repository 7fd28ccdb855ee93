/*
 * Copies the grid's selected position into the adapter's highlight index, so the highlighted
 * record follows D-pad movement.
 */
package com.ixsavel.tv.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 播放项选中监听
 */
class PlayHistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final PlayHistoryActivity activity;

    PlayHistoryItemSelectedListener(final PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectIndex(position);
    }

    /**
     * When nothing is selected, the highlight keeps its last index.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
