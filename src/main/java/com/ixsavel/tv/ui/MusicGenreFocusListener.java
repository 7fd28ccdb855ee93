/*
 * Syncs the genre grid's highlight with its focus: gaining focus moves the selection and the
 * highlight to item 0, and losing focus clears the highlight.
 */
package com.ixsavel.tv.ui;

import android.util.Log;
import android.view.View;

/**
 * 获得页面焦点监听
 */
class MusicGenreFocusListener implements View.OnFocusChangeListener {

    final MusicGenreActivity activity;

    MusicGenreFocusListener(final MusicGenreActivity activity) {
        this.activity = activity;
    }

    // 获取GV焦点
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {// 获取焦点
            Log.i("info", "GV获得焦点");
            // The grid selection and the adapter highlight are set together so they agree on item
            // 0.
            activity.mGVMusicGenre.setSelection(0);
            activity.adapter.setSelectIndex(0);
        } else {// 失去焦点
            Log.i("info", "GV失去焦点");
            // -1 matches no position, so no item stays highlighted while focus is elsewhere.
            activity.adapter.setSelectIndex(-1);
        }
    }
}
