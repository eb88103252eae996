/*
 * Robolectric tests for MhmRoundProcessDialog's text and its two listener callbacks. show builds
 * the dialog on a new activity with the text Loading, registers a listener that appends to the
 * events list, and shows the dialog. A cancel is expected to report cancel and then dismiss, in
 * that order, while a plain dismiss reports only dismiss.
 */
package com.torridex.commonlib.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.torridex.commonlib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MhmRoundProcessDialogTest {

	/**
	 * JUnit creates a new test instance for each test, so the list starts empty every time.
	 */
	private final List<String> events = new ArrayList<String>();

	private MhmRoundProcessDialog show(boolean cancelable) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The third argument sets whether the dialog can be cancelled; only the cancel test passes
		// true.
		MhmRoundProcessDialog dialog = new MhmRoundProcessDialog(activity, "Loading", cancelable);
		dialog.setDismissListenerInterface(new MhmRoundProcessDialog.DismissEventListenerInterface() {
			public void OnDismissListener() {
				events.add("dismiss");
			}

			public void OnRespCancel() {
				events.add("cancel");
			}
		});
		dialog.show();
		return dialog;
	}

	@Test
	public void showsItsText() {
		MhmRoundProcessDialog dialog = show(false);
		assertTrue(dialog.isShowing());
		assertEquals("Loading", ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString());
	}

	@Test
	public void cancelReportsCancelThenDismiss() {
		MhmRoundProcessDialog dialog = show(true);
		dialog.cancel();
		assertFalse(dialog.isShowing());
		assertEquals("[cancel, dismiss]", events.toString());
	}

	@Test
	public void dismissReportsDismiss() {
		MhmRoundProcessDialog dialog = show(false);
		dialog.dismiss();
		assertFalse(dialog.isShowing());
		assertEquals("[dismiss]", events.toString());
	}
}
