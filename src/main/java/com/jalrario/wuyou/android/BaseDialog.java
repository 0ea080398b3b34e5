/*
 * Builds a one-button dialog from the common_dialog_generic layout with the BaseDialog style.
 * getDialog fills in the title, message and button text, and it forwards a click on the button to
 * the given listener as BUTTON_POSITIVE, passing the dialog itself.
 */
package com.jalrario.wuyou.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context, R.style.BaseDialog);
		setContentView(R.layout.common_dialog_generic);
	}

	public static BaseDialog getDialog(Context context, String title, String message,
			String buttonText, final DialogInterface.OnClickListener listener) {
		final BaseDialog dialog = new BaseDialog(context);
		((TextView) dialog.findViewById(R.id.dialog_generic_htv_title)).setText(title);
		((TextView) dialog.findViewById(R.id.dialog_generic_htv_message)).setText(message);
		Button button = (Button) dialog.findViewById(R.id.dialog_generic_btn_button1);
		button.setText(buttonText);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog never dismisses itself here; the listener decides whether it closes,
				// for example by calling dialog.dismiss().
				listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
			}
		});
		return dialog;
	}
}
