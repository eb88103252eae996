/*
 * Runs the scan screen: once the camera permission is held and both the camera and the preview
 * surface exist, the preview starts and a one-shot callback hands a single frame to
 * onPreviewFrame. Each frame is decoded with ZXing; a miss asks for the next frame, while a hit
 * builds a ResultHandler and swaps the status view for the result view, which stops further
 * requests. The camera is opened in onResume or after a permission grant and released in onPause,
 * while the surface holder is tracked through the SurfaceHolder callbacks, so startPreview runs
 * from whichever of openCamera or surfaceCreated comes second.
 */
package com.calderel.qrbarcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.calderel.qrbarcodescanner.result.ResultHandler;
import com.calderel.qrbarcodescanner.result.ResultHandlerFactory;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * The app's start: shows the back camera's preview, decodes one preview frame at a time and shows
 * the type and contents of the first code it reads.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	/**
	 * Request code checked in onRequestPermissionsResult, so only the answer to the camera request
	 * can open the camera.
	 */
	private static final int REQUEST_CAMERA = 1;
	/**
	 * One reader is reused for every frame; decodeWithState decodes with whatever hints were last
	 * set on it, and each frame ends with reset.
	 */
	private final MultiFormatReader mReader = new MultiFormatReader();
	/**
	 * Non-null only between openCamera and onPause; openCamera uses it as its guard against
	 * opening twice.
	 */
	private Camera mCamera = null;
	/**
	 * Set in surfaceCreated and cleared in surfaceDestroyed; openCamera starts the preview only
	 * while it is non-null.
	 */
	private SurfaceHolder mSurfaceHolder = null;
	private TextView mStatusView = null;
	/**
	 * Its visibility doubles as the scan state: while it is VISIBLE, no frame is requested and
	 * Back returns to scanning.
	 */
	private View mResultView = null;
	private TextView mTypeTextView = null;
	private TextView mContentsTextView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		mStatusView = findViewById(R.id.status_view);
		mResultView = findViewById(R.id.result_view);
		mTypeTextView = findViewById(R.id.type_text_view);
		mContentsTextView = findViewById(R.id.contents_text_view);
		((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opening waits for the permission; if it is missing, the request goes out and
		// onRequestPermissionsResult opens the camera on a grant.
		if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} else {
			requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denial or an empty result array from an interrupted request leaves the camera closed
		// until the next onResume asks again.
		if (requestCode == REQUEST_CAMERA && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		}
	}

	@Override
	protected void onPause() {
		// Release and null together, so the next openCamera opens a fresh camera instead of
		// returning early.
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
		super.onPause();
	}

	private void openCamera() {
		// Both onResume and a permission grant can reach here; the guard keeps a single camera
		// instance.
		if (mCamera != null) {
			return;
		}
		// Camera.open() opens the first back-facing camera.
		mCamera = Camera.open();
		// If the surface does not exist yet, surfaceCreated starts the preview once it does.
		if (mSurfaceHolder != null) {
			startPreview();
		}
	}

	private void startPreview() {
		// If the display can't be attached, the preview is not started and no frame is requested.
		try {
			mCamera.setPreviewDisplay(mSurfaceHolder);
		} catch (IOException e) {
			return;
		}
		mCamera.startPreview();
		// A result on screen means scanning is paused; for example, after a pause and resume while
		// a result shows, the preview restarts but no frame is decoded until Back.
		if (mResultView.getVisibility() != View.VISIBLE) {
			mCamera.setOneShotPreviewCallback(this);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceHolder = holder;
		if (mCamera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the holder is dropped; a later surfaceCreated with an open camera starts the
		// preview again.
		mSurfaceHolder = null;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The frame size comes from the camera's current parameters; data must begin with a
		// width*height luminance plane, which is what PlanarYUVLuminanceSource reads, e.g. 640x480
		// gives 307200 bytes.
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The crop covers the whole frame (left 0, top 0, full width and height), and the final
		// false keeps the image unmirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
				0, 0, size.width, size.height, false);
		Result rawResult = null;
		try {
			rawResult = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// No code in this frame.
		} finally {
			// Runs on a hit and on a miss alike, so no decode state carries from one frame into
			// the next.
			mReader.reset();
		}
		// A miss re-arms the one-shot callback so the next frame is tried; a hit does not, which
		// ends scanning until Back re-arms it.
		if (rawResult == null) {
			camera.setOneShotPreviewCallback(this);
		} else {
			handleDecode(rawResult);
		}
	}

	private void handleDecode(Result rawResult) {
		// The title is a string resource id, so setText(int) loads the string, while the contents
		// are the parsed result's display text.
		ResultHandler handler = ResultHandlerFactory.makeResultHandler(this, rawResult);
		mTypeTextView.setText(handler.getDisplayTitle());
		mContentsTextView.setText(handler.getDisplayContents());
		// Swapping the views also sets the state that startPreview and onKeyDown check.
		mStatusView.setVisibility(View.GONE);
		mResultView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back while a result shows goes back to scanning instead of leaving.
		if (keyCode == KeyEvent.KEYCODE_BACK && mResultView.getVisibility() == View.VISIBLE) {
			// The result view is hidden before re-arming, so a later startPreview also sees the
			// scanning state.
			mResultView.setVisibility(View.GONE);
			mStatusView.setVisibility(View.VISIBLE);
			// With no open camera nothing is armed here; startPreview arms the callback once the
			// camera and surface are back, because the result view is now hidden.
			if (mCamera != null) {
				mCamera.setOneShotPreviewCallback(this);
			}
			// Consuming the key keeps the activity from finishing.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.capture, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled; every other id goes to the default handling.
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
