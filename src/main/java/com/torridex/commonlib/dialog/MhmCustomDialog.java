/*
 * Builds a themed message dialog with a positive and a negative button from the texts and
 * listeners the builder collects. The setters only store values, turning string resource ids into
 * strings at once through the context. create inflates the layout, sets the message and configures
 * each button through setupButton. The emphasize type picks at most one button for the green
 * background, and every other shown button gets the white one.
 */
package com.torridex.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torridex.commonlib.R;

/**
 * Message dialog with up to two buttons. The emphasize type says which button stands out: 1 the
 * positive, 2 the negative, 0 neither.
 */
public class MhmCustomDialog extends Dialog {

	public MhmCustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context mContext;
		private String mMessage = null;
		/**
		 * Stays 0 unless set, so neither button is emphasized; any value other than 1 or 2 behaves
		 * the same way.
		 */
		private int mEmphasizeType = 0;
		private String mPositiveButtonText = null;
		private String mNegativeButtonText = null;
		private DialogInterface.OnClickListener mPositiveButtonListener = null;
		private DialogInterface.OnClickListener mNegativeButtonListener = null;

		public Builder(Context context) {
			mContext = context;
		}

		public Builder setMessage(int message) {
			// The resource is resolved right away, so the builder only ever holds a plain string.
			return setMessage(mContext.getString(message));
		}

		public Builder setMessage(String message) {
			mMessage = message;
			return this;
		}

		public Builder setEmphasizeType(int type) {
			mEmphasizeType = type;
			return this;
		}

		public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
			// Setting the text is what makes this button show; with a null listener the button
			// still shows and only dismisses.
			mPositiveButtonText = mContext.getString(text);
			mPositiveButtonListener = listener;
			return this;
		}

		public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
			mNegativeButtonText = mContext.getString(text);
			mNegativeButtonListener = listener;
			return this;
		}

		public MhmCustomDialog create() {
			// Each create call inflates a new dialog, so one builder can produce several dialogs
			// with the same content.
			MhmCustomDialog dialog = new MhmCustomDialog(mContext, R.style.Custom_Dialog);
			dialog.setContentView(R.layout.custom_dialog);
			((TextView) dialog.findViewById(R.id.dlg_msg)).setText(mMessage);
			setupButton(dialog, R.id.positiveButton, mPositiveButtonText, mPositiveButtonListener,
					DialogInterface.BUTTON_POSITIVE, mEmphasizeType == 1);
			setupButton(dialog, R.id.negativeButton, mNegativeButtonText, mNegativeButtonListener,
					DialogInterface.BUTTON_NEGATIVE, mEmphasizeType == 2);
			return dialog;
		}

		/**
		 * A button that was not set is hidden. A click calls its listener, if any, then closes
		 * the dialog.
		 */
		private void setupButton(final MhmCustomDialog dialog, int id, String text,
				final DialogInterface.OnClickListener listener, final int which, boolean emphasized) {
			Button button = dialog.findViewById(id);
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setBackgroundResource(emphasized ? R.drawable.common_dlg_btn_green_sel : R.drawable.common_dlg_btn_white_sel);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog is passed as the DialogInterface together with BUTTON_POSITIVE or
					// BUTTON_NEGATIVE, so one listener can tell the two buttons apart.
					if (listener != null)
						listener.onClick(dialog, which);
					// Dismissal comes after the listener, so the listener runs while the dialog is
					// still showing.
					dialog.dismiss();
				}
			});
		}
	}
}
