/*
 * Handler for product-code results: it only supplies a title resource, and its constructor also
 * passes the raw Result on to ResultHandler, which stores it.
 */
package com.calderel.qrbarcodescanner.result;

import com.calderel.qrbarcodescanner.CaptureActivity;
import com.calderel.qrbarcodescanner.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public final class ProductResultHandler extends ResultHandler {

  public ProductResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
    super(activity, result, rawResult);
  }

  @Override
  public int getDisplayTitle() {
    return R.string.result_product;
  }
}
