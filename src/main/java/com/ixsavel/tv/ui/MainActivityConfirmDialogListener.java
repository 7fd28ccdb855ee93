package com.ixsavel.tv.ui;

import android.content.DialogInterface;

import com.ixsavel.tv.util.AppCleaner;

/**
 * 升级提示框按钮监听
 */
class MainActivityConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * One class serves two buttons. The flag set at construction decides which one it acts as.
     */
    final MainActivity activity;
    final boolean confirmed;

    MainActivityConfirmDialogListener(final MainActivity activity, final boolean mayBeConfirmed) {
        this.activity = activity;
        this.confirmed = mayBeConfirmed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.confirmed) {
            // With the flag set, the click runs AppCleaner.clean(). Otherwise the click only
            // dismisses the update dialog.
            AppCleaner.clean();
        } else {
            activity.updateDialog.dismiss();
        }
    }
}
