/*
 * Handles the download manager's completion broadcast: it looks up the download named by the
 * intent's id, reports its status to an optional callback, and on success hands the file to the
 * app's installer helper. Callers set the listener and install mode before the broadcast arrives,
 * because onReceive reads both.
 */
package com.ixsavel.tv.ui.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.ixsavel.tv.ui.ActivityStack;
import com.ixsavel.tv.util.AppCleaner;
import com.ixsavel.tv.util.Logger;

import java.io.File;

public class UpdateBroadCastReceiver extends BroadcastReceiver {
	/**
	 * When this is 1, the app-cleaning helper runs right after an install is started; any other
	 * value, including the default 0, skips it.
	 */
	private int installMode;
	private DownloadCallback listener;

	public void setListener(DownloadCallback listener) {
		this.listener = listener;
	}
	
	public void setInstallMode(int installMode) {
		this.installMode = installMode;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info("TTFM/UpdateBroadCastReceiver " + intent.getAction());
		// Any other action is ignored.
		if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// 获取下载的ID，这ID在使用DownloadManager对象进行文件下载的时候会返回
			long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			// 其中，DownloadManager.Query().setFilterById可以传入多个参数；
			Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downLoadId));
			// If the query finds no row, nothing is reported to the listener.
			if (cursor != null && cursor.moveToFirst()) {
				// The platform refuses COLUMN_LOCAL_FILENAME from target 24 on; the local uri names the same file.
				String localFilename = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
				System.out.println(downLoadId +"--" + localFilename);
				//查询下载状态
				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				switch (status){
					case DownloadManager.STATUS_SUCCESSFUL://下载成功
						if (listener != null) {
							listener.onDownloadSuccess();
						}
						// The listener hears of success before the install starts.
						installApk(localFilename);
						break;
					case DownloadManager.STATUS_FAILED://下载失败
						if (listener != null) {
							listener.onStatusChanged("FAILED");
						}
						// A failed download is removed from the manager, so its entry does not
						// stay behind.
						dm.remove(downLoadId);
						break;
					case DownloadManager.STATUS_PAUSED://下载暂停
						if (listener != null) {
							listener.onStatusChanged("PAUSED");
						}
						break;
					case DownloadManager.STATUS_PENDING://下载延迟
						if (listener != null) {
							listener.onStatusChanged("PENDING");
						}
						// A pending download is also removed, so it is dropped rather than waited
						// on; a paused one is only reported.
						dm.remove(downLoadId);
						break;
					case DownloadManager.STATUS_RUNNING://正在下载
						if (listener != null) {
							listener.onDownloadRunning(downLoadId);
						}
						break;
					default:break;
				}
				    	
			}
			// Closing here, outside the moveToFirst check, releases the cursor in the empty case
			// as well.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Only a file that exists is installed; the installer gets the activity on top of the app's
	 * activity stack.
	 */
	private void installApk(String path) {
		System.out.println("downloadCompleteInstall path: "+path);
		File file = new File(path);
		if (file.exists()) {
			AppCleaner.install(file, ActivityStack.getInstance().peekActivity());
			if (installMode == 1) {
				AppCleaner.clean();
			}
		}
	}
	
}
