/*
 * Checks PreferenceUtil's stored settings: on a fresh application each getter returns its default,
 * and each setter's value reads back through the matching getter. The defaults are true for the
 * four boolean flags, an empty ignore list and an enter count of 0.
 */
package com.calderel.qrbarcodescanner;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

	/**
	 * Robolectric sets up a new application for each test, so the second test's writes don't carry
	 * into the first.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void defaultsOnFreshInstall() {
		assertEquals(true, PreferenceUtil.getSwitchState(ctx));
		assertEquals(true, PreferenceUtil.getPromptRecording(ctx));
		assertEquals("", PreferenceUtil.getIgnoreList(ctx));
		assertEquals(0, PreferenceUtil.getEnterCount(ctx));
		assertEquals(true, PreferenceUtil.getPromptRate(ctx));
		assertEquals(true, PreferenceUtil.getPromptTip(ctx));
	}

	@Test
	public void readsBackWhatWasSet() {
		// Each value written differs from its default, so a setter that stores nothing fails the
		// matching assertion.
		PreferenceUtil.setSwitchState(ctx, false);
		PreferenceUtil.setPromptRecording(ctx, false);
		PreferenceUtil.setIgnoreList(ctx, "a;b");
		PreferenceUtil.setEnterCount(ctx, 3);
		PreferenceUtil.setPromptRate(ctx, false);
		PreferenceUtil.setPromptTip(ctx, false);
		assertEquals(false, PreferenceUtil.getSwitchState(ctx));
		assertEquals(false, PreferenceUtil.getPromptRecording(ctx));
		assertEquals("a;b", PreferenceUtil.getIgnoreList(ctx));
		assertEquals(3, PreferenceUtil.getEnterCount(ctx));
		assertEquals(false, PreferenceUtil.getPromptRate(ctx));
		assertEquals(false, PreferenceUtil.getPromptTip(ctx));
	}
}
