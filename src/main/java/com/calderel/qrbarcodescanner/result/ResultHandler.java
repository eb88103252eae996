package com.calderel.qrbarcodescanner.result;

import com.calderel.qrbarcodescanner.CaptureActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

/**
 * What the scanner screen shows for one decoded code: a title per result type and the parsed
 * result's display text. The raw Result is kept only for the handlers that get it.
 */
public abstract class ResultHandler {

  private final CaptureActivity activity;
  private final ParsedResult result;
  private final Result rawResult;

  ResultHandler(CaptureActivity activity, ParsedResult result) {
    // Handlers built through this constructor keep a null raw result.
    this(activity, result, null);
  }

  ResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
    this.activity = activity;
    this.result = result;
    this.rawResult = rawResult;
  }

  /**
   * The contents view shows this text. The subclasses here change only the title.
   */
  public CharSequence getDisplayContents() {
    return result.getDisplayResult();
  }

  /**
   * A string resource id naming the result type.
   */
  public abstract int getDisplayTitle();
}
