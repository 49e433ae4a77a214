package com.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ProgressHUD is a wait dialog with a spinner and an optional message.
 */
public class ProgressHUD extends Dialog {

	private ProgressHUD(Context context) {
		super(context);
	}

	/**
	 * builds the dialog, shows it and returns it.
	 * @param context        instance of Context.
	 * @param message        text beside the spinner, none when empty.
	 * @param indeterminate  whether the spinner shows no amount.
	 * @param cancelable     whether back closes the dialog.
	 * @param cancelListener called when the dialog is cancelled.
	 * @return the dialog shown.
	 */
	public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
	        boolean cancelable, OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		ProgressBar spinner = new ProgressBar(context);
		spinner.setIndeterminate(indeterminate);
		layout.addView(spinner);
		if (message != null && message.length() > 0) {
			TextView text = new TextView(context);
			text.setText(message);
			layout.addView(text);
		}
		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
