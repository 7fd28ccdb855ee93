/*
 * Copies the grid's selected position into the adapter's highlight index and logs it, so the
 * highlight follows D-pad movement across the grid.
 */
package com.ixsavel.tv.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**
 * 电台选中监听
 */
class GenreFMListItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final GenreFMListActivity activity;

    GenreFMListItemSelectedListener(final GenreFMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.setSelectIndex(position);
        Log.i("info", "GV-->item--position-->" + position);
    }

    /**
     * The highlight keeps its last index here; GenreFMListFocusListener resets it to -1 when the
     * grid loses focus.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
