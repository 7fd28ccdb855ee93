/*
 * Cancel callback for the download progress dialog; its one action is a log line.
 */
package com.ixsavel.tv.ui;

import android.content.DialogInterface;
import android.util.Log;

/**
 * progress dialog 取消的监听
 */
class MainActivityDialogCancelListener implements DialogInterface.OnCancelListener {

    /**
     * This is the MainActivityHandler that builds the progress dialog with this listener.
     */
    final MainActivityHandler handler;

    MainActivityDialogCancelListener(final MainActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.i("info", "DialogInterface----Cancel");
    }
}
