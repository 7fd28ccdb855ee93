package com.ixsavel.tv.ui;

import android.content.DialogInterface;

import com.ixsavel.tv.util.AppCleaner;

/**
 * 升级提示框按钮监听
 */
class MainActivityConfirmDialogListener implements DialogInterface.OnClickListener {

    /**
     * The update dialog's negative button. Whether the update is forced, set at construction,
     * decides what it does.
     */
    final MainActivity activity;
    final boolean force;

    MainActivityConfirmDialogListener(final MainActivity activity, final boolean force) {
        this.activity = activity;
        this.force = force;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.force) {
            // With the flag set, the click runs AppCleaner.clean(). Otherwise the click only
            // dismisses the update dialog.
            AppCleaner.clean();
        } else {
            activity.updateDialog.dismiss();
        }
    }
}
