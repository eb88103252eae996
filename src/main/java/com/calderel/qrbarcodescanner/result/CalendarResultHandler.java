/*
 * Handler for calendar-event results: the display text comes unchanged from ResultHandler, and
 * this class only supplies the title string resource.
 */
package com.calderel.qrbarcodescanner.result;

import com.calderel.qrbarcodescanner.CaptureActivity;
import com.calderel.qrbarcodescanner.R;
import com.google.zxing.client.result.ParsedResult;

public final class CalendarResultHandler extends ResultHandler {

  public CalendarResultHandler(CaptureActivity activity, ParsedResult result) {
    super(activity, result);
  }

  @Override
  public int getDisplayTitle() {
    return R.string.result_calendar;
  }
}
