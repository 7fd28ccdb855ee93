/*
 * Collects title, message, cancelability and two buttons, then create builds a TTDialog from the
 * dialog_tt layout. Setters only store values, so their order does not matter, and each create
 * call gives a new dialog. Each button runs its listener, if any, and then dismisses the dialog.
 */
package com.ixsavel.tv.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixsavel.tv.R;

public class TTDialogBuilder {

	private final Context context;
	private String title;
	private String message;
	/**
	 * Dialogs can be dismissed with back unless setCancelable(false) is called.
	 */
	private boolean cancelable = true;
	private String positiveText;
	private DialogInterface.OnClickListener positiveListener;
	private String negativeText;
	private DialogInterface.OnClickListener negativeListener;

	public TTDialogBuilder(Context context) {
		this.context = context;
	}

	public TTDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public TTDialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public TTDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public TTDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public TTDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}

	public TTDialog create() {
		TTDialog dialog = new TTDialog(context);
		// Must come before setContentView, since a window feature can't be requested once content
		// is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_tt);
		dialog.setCancelable(cancelable);
		// The title view is made visible only when a title was set.
		if (title != null) {
			TextView titleView = dialog.findViewById(R.id.tt_dialog_title);
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
		((TextView) dialog.findViewById(R.id.tt_dialog_message)).setText(message);
		bindButton(dialog, R.id.tt_dialog_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
		bindButton(dialog, R.id.tt_dialog_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
		return dialog;
	}

	private static void bindButton(final TTDialog dialog, int id, String text,
			final DialogInterface.OnClickListener listener, final int which) {
		Button button = dialog.findViewById(id);
		// With null text the button keeps the label from the layout.
		if (text != null) {
			button.setText(text);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(dialog, which);
				}
				// Dismisses after the listener, also when there is none, so either button always
				// closes the dialog.
				dialog.dismiss();
			}
		});
	}
}
