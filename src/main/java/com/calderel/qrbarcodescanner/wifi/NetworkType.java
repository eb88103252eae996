/*
 * Wi-Fi security modes parsed from an intent string.
 */
package com.calderel.qrbarcodescanner.wifi;

enum NetworkType {
  WEP,
  WPA,
  NO_PASSWORD;
  
  /**
   * Exact, case-sensitive match; null and "nopass" both mean no password, and any other value
   * throws.
   */
  static NetworkType forIntentValue(String networkTypeString) {
    if (networkTypeString == null) {
      return NO_PASSWORD;
    } else if ("WPA".equals(networkTypeString)) {
      return WPA;
    } else if ("WEP".equals(networkTypeString)) {
      return WEP;
    } else if ("nopass".equals(networkTypeString)) {
      return NO_PASSWORD;
    }
    throw new IllegalArgumentException(networkTypeString);
  }
}
