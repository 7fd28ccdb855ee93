/*
 * Confirm button of the update dialog. The click posts message 100 to the activity's handler,
 * where MainActivityHandler cancels the dialog and starts the download.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;

/**
 * 升级下载提示框，点击确认监听
 */
class MainActivityDialogOkListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    MainActivityDialogOkListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {// 提示框选择 确认升级
        activity.handler.sendEmptyMessage(100);
    }
}
