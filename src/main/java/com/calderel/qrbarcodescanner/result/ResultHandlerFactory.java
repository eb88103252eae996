/*
 * Maps a decoded barcode to the handler that will act on it. makeResultHandler first has ZXing's
 * ResultParser classify the raw Result, then switches on its ParsedResultType to pick one handler
 * class. The product, ISBN and fallback text handlers also receive the raw Result alongside the
 * parsed one.
 */
package com.calderel.qrbarcodescanner.result;

import com.calderel.qrbarcodescanner.CaptureActivity;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

public final class ResultHandlerFactory {

  private ResultHandlerFactory() {
  }

  public static ResultHandler makeResultHandler(CaptureActivity activity, Result rawResult) {
    ParsedResult result = parseResult(rawResult);
    ParsedResultType type = result.getType();
    ResultHandler handler;
    switch (type) {
      case ADDRESSBOOK:
    	  handler = new AddressBookResultHandler(activity, result);
    	  break;
      case EMAIL_ADDRESS:
    	  handler = new EmailAddressResultHandler(activity, result);
    	  break;
      case PRODUCT:
    	  handler = new ProductResultHandler(activity, result, rawResult);
    	  break;
      case URI:
    	  handler = new URIResultHandler(activity, result);
    	  break;
      case GEO:
    	  handler = new GeoResultHandler(activity, result);
    	  break;
      case TEL:
    	  handler = new TelResultHandler(activity, result);
    	  break; 
      case SMS:
    	  handler = new SMSResultHandler(activity, result);
          break;
      case CALENDAR:
          handler = new CalendarResultHandler(activity, result);
          break;
      case WIFI:
    	  handler = new WifiResultHandler(activity, result);
          break;
      case ISBN:
    	  handler = new ISBNResultHandler(activity, result, rawResult);
          break;
      // Any type not listed, plain text included, falls through to the text handler, so handler is
      // always assigned before the return.
      default:
          handler = new TextResultHandler(activity, result, rawResult);
          break;
    }
    return handler;
  }

  /**
   * Delegates classification to ZXing, which chooses the ParsedResultType from the raw result.
   */
  private static ParsedResult parseResult(Result rawResult) {
    return ResultParser.parseResult(rawResult);
  }

}
