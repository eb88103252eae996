/*
 * Defines a package-private enum of four constants, usable only from this package.
 */
package com.calderel.qrbarcodescanner;

enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    NONE
}
