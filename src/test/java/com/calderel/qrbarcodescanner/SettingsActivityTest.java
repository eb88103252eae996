/*
 * Robolectric tests for the rows of SettingsActivity: back, recommended app, share, rate, feedback
 * and about. Rows are clicked with performClick. Started activities are read from the shadow's
 * recorded intents and dialogs from ShadowDialog. Background resource ids show which dialog button
 * is emphasized.
 */
package com.calderel.qrbarcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * setup runs create, start and resume, so the rows are laid out and their click listeners are
	 * attached.
	 */
	private static SettingsActivity start() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	/** Clicks a settings row and returns the dialog it opened. */
	private static Dialog openDialog(SettingsActivity activity, int rowId) {
		activity.findViewById(rowId).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails when the latest dialog is not showing, so each test starts from an open dialog.
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static int backgroundOf(Dialog dialog, int buttonId) {
		// getCreatedFromResId gives the drawable resource the background was loaded from, which
		// tells the green emphasized style from the white one.
		return shadowOf(dialog.findViewById(buttonId).getBackground()).getCreatedFromResId();
	}

	@Test
	public void backFinishes() {
		SettingsActivity activity = start();
		activity.findViewById(R.id.btn_settings_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recommendedAppOpensMarketAndHidesOnceInstalled() {
		SettingsActivity activity = start();
		activity.findViewById(R.id.settings_recommend_callrecorder).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.torridex.callrecorder", intent.getDataString());

		PackageInfo info = new PackageInfo();
		info.packageName = "com.torridex.callrecorder";
		// After the package is installed a new activity is started; its recommended row is
		// expected to be gone while the other recommendation stays visible.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		activity = start();
		assertEquals(View.GONE, activity.findViewById(R.id.settings_recommend_callrecorder).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_recommend_screenshot).getVisibility());
	}

	@Test
	public void shareStartsChooserWithNameAndLink() {
		SettingsActivity activity = start();
		activity.findViewById(R.id.settings_item_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT; that intent's text must contain the
		// app name and the store address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(activity.getString(R.string.app_name)));
		assertTrue(text, text.contains("market://details?id=com.calderel.qrbarcodescanner"));
	}

	@Test
	public void rateOpensMarketAndCancelOnlyCloses() {
		SettingsActivity activity = start();
		Dialog dialog = openDialog(activity, R.id.settings_item_rate);
		// In the rate dialog the positive button only closes the dialog, so no activity is
		// recorded.
		dialog.findViewById(R.id.positiveButton).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Type 2 emphasises the negative button.
		dialog = openDialog(activity, R.id.settings_item_rate);
		assertEquals(R.drawable.common_dlg_btn_white_sel, backgroundOf(dialog, R.id.positiveButton));
		assertEquals(R.drawable.common_dlg_btn_green_sel, backgroundOf(dialog, R.id.negativeButton));
		// The emphasized negative button both closes the dialog and opens the store page.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("market://details?id=com.calderel.qrbarcodescanner",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedbackSendsMail() {
		SettingsActivity activity = start();
		// In the feedback dialog the negative button is the one that starts the mail intent.
		openDialog(activity, R.id.settings_item_feedback).findViewById(R.id.negativeButton).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, intent.getAction());
		assertEquals("mailto", intent.getData().getScheme());
	}

	@Test
	public void aboutShowsNameVersionAndMail() {
		SettingsActivity activity = start();
		Dialog dialog = openDialog(activity, R.id.settings_item_about);
		// The message must contain the app name, the version name and the support mail address,
		// and the hidden negative button leaves a single button that closes the dialog.
		String message = ((TextView) dialog.findViewById(R.id.dlg_msg)).getText().toString();
		assertTrue(message, message.contains(activity.getString(R.string.app_name)));
		assertTrue(message, message.contains("1.0.4"));
		assertTrue(message, message.contains("support@mail.example"));
		assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
		dialog.findViewById(R.id.positiveButton).performClick();
		assertFalse(dialog.isShowing());
	}
}
