/*
 * Builds the settings screen and wires each row to an action. Three recommendation rows open a
 * store page for a MhmAppWall package and are hidden when that package is already installed. The
 * share row opens a chooser with a text message. The rate, feedback and about rows only call
 * showDialog with an int id, and the platform then asks onCreateDialog to build the matching
 * MhmCustomDialog.
 */
package com.calderel.qrbarcodescanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.torridex.commonlib.dialog.MhmCustomDialog;
import com.torridex.commonlib.utils.MhmAppWall;

public class SettingsActivity extends Activity {

	/**
	 * Ids passed to showDialog and matched in onCreateDialog; they must stay distinct or one row
	 * would open another's dialog.
	 */
	private static final int DIALOG_RATE = 1;
	private static final int DIALOG_FEEDBACK = 2;
	private static final int DIALOG_ABOUT = 3;
	private Button mBackButton = null;
	private View mShareView = null;
	private View mRateView = null;
	private View mFeedbackView = null;
	private View mAboutView = null;
	private View mVoiceRecorderView = null;
	private View mCallRecorderView = null;
	private View mScreenshotView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initialMe();
	}

	@Override
	protected void onDestroy() {
		// Drops the view references before super.onDestroy so these fields stop holding the
		// finished activity's views.
		mVoiceRecorderView = null;
		mCallRecorderView = null;
		mScreenshotView = null;
		mAboutView = null;
		mFeedbackView = null;
		mRateView = null;
		mShareView = null;
		mBackButton = null;
		super.onDestroy();
	}

	/**
	 * Must run after setContentView, since each findViewById searches activity_settings; an id
	 * missing from that layout yields null and the next setOnClickListener throws.
	 */
	private void initialMe() {
		mBackButton = findViewById(R.id.btn_settings_back);
		mBackButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		mVoiceRecorderView = findViewById(R.id.settings_recommend_voicerecorder);
		mVoiceRecorderView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" 
						+ MhmAppWall.PACKAGE_NAME_AUDIORECORDER));
				startActivity(intent);
			}
		});
		
		// The listener is attached before this check, so a hidden row keeps it, but GONE removes
		// the row from layout and taps.
		if (MhmAppWall.isAppInstalled(this, MhmAppWall.PACKAGE_NAME_AUDIORECORDER)) {
			mVoiceRecorderView.setVisibility(View.GONE);				
		}
		
		mCallRecorderView = findViewById(R.id.settings_recommend_callrecorder);
		mCallRecorderView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" 
						+ MhmAppWall.PACKAGE_NAME_CALLRECORDER));
				startActivity(intent);
			}
		});
		
		if (MhmAppWall.isAppInstalled(this, MhmAppWall.PACKAGE_NAME_CALLRECORDER)) {
			mCallRecorderView.setVisibility(View.GONE);				
		}
		
		mScreenshotView = findViewById(R.id.settings_recommend_screenshot);
		mScreenshotView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" 
						+ MhmAppWall.PACKAGE_NAME_SCREENSHOT));
				startActivity(intent);
			}
		});
		
		if (MhmAppWall.isAppInstalled(this, MhmAppWall.PACKAGE_NAME_SCREENSHOT)) {
			mScreenshotView.setVisibility(View.GONE);				
		}
		
		mShareView = findViewById(R.id.settings_item_share);
		mShareView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				final String shareName = getResources().getString(R.string.app_name);
				final String downloadLink = "market://details?id=" + getPackageName();
				// The share template is filled with the app name first and then a market: link
				// built from this app's own package name.
				intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.common_lang_share_message, shareName, downloadLink));
				// createChooser makes the system show an app picker each time rather than a
				// remembered default target.
				startActivity(Intent.createChooser(intent, getResources().getString(R.string.common_lang_share)));				
			}
		});
		
		mRateView = findViewById(R.id.settings_item_rate);
		mRateView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {				
				// Nothing is built here; the first call makes the platform invoke
				// onCreateDialog(DIALOG_RATE), and later calls reuse that dialog.
				showDialog(DIALOG_RATE);
			}
		});
		
		mFeedbackView = findViewById(R.id.settings_item_feedback);
		mFeedbackView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(DIALOG_FEEDBACK);
			}
		});
		
		mAboutView = findViewById(R.id.settings_item_about);
		mAboutView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(DIALOG_ABOUT);
			}
		});
	}

	/**
	 * Called once per id on its first showDialog; returns null for any id not handled below.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_RATE:
			// The Cancel label sits on the positive button with a null listener, so it only
			// dismisses, while the store action is on the negative button.
			dialog = new MhmCustomDialog.Builder(this)
			.setMessage(R.string.common_lang_rate_5_star_msg)
			.setEmphasizeType(2)
			.setPositiveButton(R.string.common_lang_cancel, null)
			.setNegativeButton(R.string.common_lang_rate, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Any exception from starting the store activity, such as no app handling
					// market: links, is swallowed so the tap does nothing.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
								+ getPackageName())));
					} catch (Exception e) { // ignore
					}
				}
			}).create();
			break;
		case DIALOG_FEEDBACK:
			dialog = new MhmCustomDialog.Builder(this)
			.setMessage(R.string.common_lang_feedback_msg)
			.setEmphasizeType(2)
			.setPositiveButton(R.string.common_lang_cancel, null)
			.setNegativeButton(R.string.common_lang_send_mail, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					try {
						String mail = "support@mail.example";
						Uri uri = Uri.parse("mailto:" + mail);
						// ACTION_SENDTO with a mailto: URI targets email apps only; a failure to
						// start is ignored as above.
						Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
						startActivity(intent);
					} catch (Exception e) { // ignore
					}
				}
			}).create();
			break;
		case DIALOG_ABOUT:
			String appName = getString(R.string.app_name);
			String versionName = "1.0.4";
			String emailAddress = "support@mail.example";
			// The about template takes the app name, the version string and the support address as
			// its three arguments, in that order.
			String aboutMessage = String.format(getString(R.string.common_lang_about_message), appName, versionName, emailAddress);
			dialog = new MhmCustomDialog.Builder(this)
			.setMessage(aboutMessage)
			.setEmphasizeType(0)
			.setPositiveButton(R.string.common_lang_ok, null)
			.create();
			break;
		default:
			break;
		}
		return dialog;
	}
}
