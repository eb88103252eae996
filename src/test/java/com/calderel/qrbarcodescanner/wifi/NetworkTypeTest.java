/*
 * Checks NetworkType.forIntentValue: the exact strings WPA, WEP and nopass map to their types,
 * null means no password, and a lowercase wpa is rejected, so matching is case-sensitive.
 */
package com.calderel.qrbarcodescanner.wifi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetworkTypeTest {

  @Test
  public void mapsIntentValues() {
    assertEquals(NetworkType.WPA, NetworkType.forIntentValue("WPA"));
    assertEquals(NetworkType.WEP, NetworkType.forIntentValue("WEP"));
    assertEquals(NetworkType.NO_PASSWORD, NetworkType.forIntentValue("nopass"));
    assertEquals(NetworkType.NO_PASSWORD, NetworkType.forIntentValue(null));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownValueThrows() {
    NetworkType.forIntentValue("wpa");
  }
}
