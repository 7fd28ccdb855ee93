package com.ixsavel.tv.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's confirm dialog, built by TTDialogBuilder; it closes after either button.
 */
public class TTDialog extends Dialog {

	TTDialog(Context context) {
		super(context);
	}
}
