/*
 * Robolectric tests that drive CaptureActivity through its camera, frame, key and menu paths.
 * startScanner grants the camera permission, builds the activity and calls surfaceCreated on every
 * registered callback, so the preview starts and a one-shot callback is armed. frame builds a
 * synthetic preview buffer, and the shadow camera invokes the armed callback with it. The private
 * mCamera field is read by reflection to reach the camera the activity opened.
 */
package com.calderel.qrbarcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

	/**
	 * Frame size of the test buffers; it must equal the preview size the camera reports, because
	 * onPreviewFrame reads that size to interpret the bytes.
	 */
	private static final int WIDTH = 640;
	private static final int HEIGHT = 480;

	/** Starts the scanner with the camera permission and its preview surface created. */
	private CaptureActivity startScanner() throws Exception {
		// Granted before setup, so onResume opens the camera instead of requesting the permission.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		ShadowSurfaceView.FakeSurfaceHolder holder =
				shadowOf((SurfaceView) activity.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
		// The activity added itself as a callback in onCreate; surfaceCreated sets its holder and,
		// with the camera already open, starts the preview and arms the first frame callback.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		return activity;
	}

	private static Camera camera(CaptureActivity activity) throws Exception {
		// Read by reflection because the activity has no accessor; a null value means no camera is
		// open.
		Field field = CaptureActivity.class.getDeclaredField("mCamera");
		field.setAccessible(true);
		return (Camera) field.get(activity);
	}

	/** An NV21 preview frame that shows the given text as a QR code, or a blank frame for null. */
	private static byte[] frame(String contents) throws Exception {
		// NV21 size: a full luminance plane plus a half-size chroma plane, 640*480*3/2 = 460800
		// bytes.
		byte[] data = new byte[WIDTH * HEIGHT * 3 / 2];
		// 128 is neutral chroma for the whole buffer; the luminance plane is then overwritten with
		// 255, which is white.
		Arrays.fill(data, (byte) 128);
		Arrays.fill(data, 0, WIDTH * HEIGHT, (byte) 255);
		if (contents != null) {
			// A 400x400 matrix fits within the 480-pixel height; offsets 120 = (640-400)/2 and 40
			// = (480-400)/2 center it, so cell (0,0) lands at byte 40*640+120 = 25720.
			BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, 400, 400);
			for (int y = 0; y < 400; y++) {
				for (int x = 0; x < 400; x++) {
					if (matrix.get(x, y)) {
						// Dark modules become luminance 0 on the white ground; only the first
						// WIDTH*HEIGHT bytes are touched.
						data[(y + 40) * WIDTH + x + 120] = 0;
					}
				}
			}
		}
		return data;
	}

	private static String text(CaptureActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void scansQrCodeFromCamera() throws Exception {
		CaptureActivity activity = startScanner();
		// invokePreviewCallback hands the frame to the callback that startPreview armed, the same
		// path a real camera takes.
		shadowOf(camera(activity)).invokePreviewCallback(frame("https://example.com/menu"));

		assertEquals(View.VISIBLE, activity.findViewById(R.id.result_view).getVisibility());
		// A URL maps to the URI handler, whose title string is expected to read URL.
		assertEquals("URL", text(activity, R.id.type_text_view));
		assertEquals("https://example.com/menu", text(activity, R.id.contents_text_view));
	}

	@Test
	public void frameWithoutCodeAsksForNextFrameAndBackScansAgain() throws Exception {
		CaptureActivity activity = startScanner();
		Camera camera = camera(activity);
		// Clears the callback that startPreview armed, so a later invokePreviewCallback can only
		// decode if onPreviewFrame re-arms one.
		camera.setOneShotPreviewCallback(null);
		// Called directly with a blank frame: no code is found, so the result view stays hidden
		// and the callback is re-armed.
		activity.onPreviewFrame(frame(null), camera);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.status_view).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.result_view).getVisibility());

		// The blank frame asked for another one, so the next frame is decoded.
		shadowOf(camera).invokePreviewCallback(frame("first"));
		assertEquals("first", text(activity, R.id.contents_text_view));

		// Cleared again, so that the second decode can only happen if Back re-armed the callback.
		camera.setOneShotPreviewCallback(null);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.status_view).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.result_view).getVisibility());
		shadowOf(camera).invokePreviewCallback(frame("second"));
		assertEquals("second", text(activity, R.id.contents_text_view));
	}

	@Test
	public void withoutPermissionRequestsItAndOpensNoCamera() throws Exception {
		// Without grantPermissions, onResume requests the camera permission and never reaches
		// openCamera.
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertNull(camera(activity));
	}

	@Test
	public void pauseReleasesCameraAndResumeOpensIt() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
		Camera camera = camera(controller.get());
		// pause and resume run the real lifecycle; onPause nulls the field, so resume opens a
		// fresh, unreleased camera.
		controller.pause();
		assertEquals(true, shadowOf(camera).isReleased());
		assertNull(camera(controller.get()));
		controller.resume();
		assertEquals(false, shadowOf(camera(controller.get())).isReleased());
	}

	@Test
	public void settingsMenuOpensSettings() throws Exception {
		CaptureActivity activity = startScanner();
		// clickMenuItem goes through onOptionsItemSelected; the started intent is recorded by the
		// shadow, not launched.
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
	}
}
