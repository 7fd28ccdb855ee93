/*
 * Each click on the attached view reruns the activity's initData, which loads the list data again.
 */
package com.ixsavel.tv.ui;

import android.view.View;

/**
 * 重新加载数据点击监听
 */
class GenreFMListButtonClickListener implements View.OnClickListener {

    final GenreFMListActivity activity;

    GenreFMListButtonClickListener(final GenreFMListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initData();
    }
}
