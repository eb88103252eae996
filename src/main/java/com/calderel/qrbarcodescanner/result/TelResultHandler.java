/*
 * Handler for telephone results: the display text comes unchanged from ResultHandler, and this
 * class only supplies the title resource.
 */
package com.calderel.qrbarcodescanner.result;

import com.calderel.qrbarcodescanner.CaptureActivity;
import com.calderel.qrbarcodescanner.R;
import com.google.zxing.client.result.ParsedResult;

public final class TelResultHandler extends ResultHandler {

  public TelResultHandler(CaptureActivity activity, ParsedResult result) {
    super(activity, result);
  }

  @Override
  public int getDisplayTitle() {
    return R.string.result_tel;
  }
}
