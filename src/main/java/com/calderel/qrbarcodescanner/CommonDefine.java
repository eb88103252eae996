/*
 * Holds shared constant values that other classes read by name; none is computed at run time.
 */
package com.calderel.qrbarcodescanner;

public class CommonDefine {
	public static final String EMAIL = "contact@app-support.example";
	public static final String VERSION = "1.0.4";

	public static final String AD_ID_PAGE_QUIT_MAIN = "1234567890";
}
