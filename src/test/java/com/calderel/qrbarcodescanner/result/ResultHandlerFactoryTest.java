/*
 * Checks that ResultHandlerFactory maps sample contents to the expected handler class and title
 * resource, covering eleven parsed types. check wraps the text in a bare Result with no raw bytes
 * or points and passes a null activity, so the outcome depends only on the text and the barcode
 * format. The text goes into each assertion message to name the failing case.
 */
package com.calderel.qrbarcodescanner.result;

import static org.junit.Assert.assertEquals;

import com.calderel.qrbarcodescanner.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultHandlerFactoryTest {

  private static void check(String text, BarcodeFormat format, Class<?> handlerClass, int title) {
    ResultHandler handler =
        ResultHandlerFactory.makeResultHandler(null, new Result(text, null, null, format));
    assertEquals(text, handlerClass, handler.getClass());
    assertEquals(text, title, handler.getDisplayTitle());
  }

  @Test
  public void mapsEachParsedTypeToItsHandlerAndTitle() {
    BarcodeFormat qr = BarcodeFormat.QR_CODE;
    check("MECARD:N:Doe,John;TEL:5551234;;", qr, AddressBookResultHandler.class, R.string.result_address_book);
    check("mailto:someone@example.com", qr, EmailAddressResultHandler.class, R.string.result_email_address);
    // The format matters: UPC_A makes these digits a product, while EAN_13 digits starting with
    // 978 are expected to become an ISBN.
    check("036000291452", BarcodeFormat.UPC_A, ProductResultHandler.class, R.string.result_product);
    check("https://example.com/page", qr, URIResultHandler.class, R.string.result_uri);
    check("geo:40.71,-74.0", qr, GeoResultHandler.class, R.string.result_geo);
    check("tel:+15551234567", qr, TelResultHandler.class, R.string.result_tel);
    check("sms:+15551234567", qr, SMSResultHandler.class, R.string.result_sms);
    check("BEGIN:VEVENT\r\nSUMMARY:Meeting\r\nDTSTART:20261212T100000Z\r\nEND:VEVENT", qr,
        CalendarResultHandler.class, R.string.result_calendar);
    check("WIFI:T:WPA;S:home;P:secret;;", qr, WifiResultHandler.class, R.string.result_wifi);
    check("9780306406157", BarcodeFormat.EAN_13, ISBNResultHandler.class, R.string.result_isbn);
    // Text that matches no other parser falls back to the text handler.
    check("hello world", qr, TextResultHandler.class, R.string.result_text);
  }
}
