/*
 * Callbacks through which the update receiver reports download progress, status text and success.
 */
package com.ixsavel.tv.ui.receiver;

public interface DownloadCallback {
	void onDownloadRunning(long id);
	void onStatusChanged(String msg);
	void onDownloadSuccess();
}
