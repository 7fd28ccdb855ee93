/*
 * The dialog's cancel button just dismisses the dialog and leaves the records untouched.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;

/**
 * 清除观看记录 对话框取消监听
 */
class PlayHistoryDialogCancelListener implements DialogInterface.OnClickListener {

    final PlayHistoryActivity activity;

    PlayHistoryDialogCancelListener(final PlayHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
