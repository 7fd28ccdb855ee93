/*
 * Confirm button of the clear-history dialog. It posts message 4, which makes PlayHistoryHandler
 * delete all records and show the empty state.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;

/**
 * 清除对话框确定按钮监听
 */
class PlayHistoryDialogOkListener implements DialogInterface.OnClickListener {

    final PlayHistoryActivity activity;

    PlayHistoryDialogOkListener(final PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handler.sendEmptyMessage(4);
    }
}
