/*
 * Each click on the attached view reruns the activity's initData, which loads the genre data
 * again.
 */
package com.ixsavel.tv.ui;

import android.view.View;

/**
 * 重新加载数据点击监听
 */
class MusicGenreButtonClickListener implements View.OnClickListener {

    final MusicGenreActivity activity;

    MusicGenreButtonClickListener(final MusicGenreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initData();
    }
}
