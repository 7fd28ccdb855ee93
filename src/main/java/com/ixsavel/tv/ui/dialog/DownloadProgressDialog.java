/*
 * A progress dialog fixed to the horizontal bar style, with a static show that sets it up and
 * displays it in one call.
 */
package com.ixsavel.tv.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The update download's progress bar.
 */
public class DownloadProgressDialog extends ProgressDialog {

	public DownloadProgressDialog(Context context) {
		super(context);
		// Set in the constructor so the style is in place before show builds the dialog's views.
		setProgressStyle(STYLE_HORIZONTAL);
	}

	public static DownloadProgressDialog show(Context context, String title, String message,
			boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		DownloadProgressDialog dialog = new DownloadProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(indeterminate);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
