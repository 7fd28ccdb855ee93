/*
 * Runs the update download steps on the main looper. Message 100 wires the update receiver, shows
 * a progress dialog and starts downloading versionEntity. Message 102 refreshes the status of the
 * download whose reference is in obj.
 */
package com.ixsavel.tv.ui;

import android.os.Handler;
import android.os.Message;

import com.ixsavel.tv.R;
import com.ixsavel.tv.ui.dialog.DownloadProgressDialog;

/**
 * 升级提示框确认下载handler
 */
class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // This runs before the switch for every message, including 102, so any open update dialog
        // is cancelled first.
        if (activity.updateDialog != null) {
            activity.updateDialog.cancel();// 取消提示框
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:// 开始下载新版本
                // The receiver is set up before startDownload, so its install mode follows the
                // version's force flag and it reports back to the activity.
                activity.updateReceiver.setInstallMode(activity.versionEntity.getForce());
                activity.updateReceiver.setListener(activity);
                activity.progressDialog = DownloadProgressDialog.show(activity, activity.getString(R.string.download_dialog_title),
                        "", false, false, new MainActivityDialogCancelListener(this));
                activity.startDownload(activity.versionEntity);
                break;
            case 102:
                // obj must be a Long. A reference of 0 or below is ignored.
                long reference = (Long) msg.obj;
                if (reference > 0) {
                    activity.refreshDownloadStatus(reference);
                }
                break;
            default:
                break;
        }
    }
}
