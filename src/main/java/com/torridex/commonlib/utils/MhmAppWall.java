/*
 * Holds package-name constants for related apps and checks through the package manager whether a
 * given package is installed.
 */
package com.torridex.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class MhmAppWall {
	public static final String PACKAGE_NAME_CALLRECORDER = "com.torridex.callrecorder";
	public static final String PACKAGE_NAME_SCREENSHOT = "com.torridex.screenshot";
	public static final String PACKAGE_NAME_AUDIORECORDER = "com.torridex.audiorecorder";
	public static final String PACKAGE_NAME_GOSHOW="com.txj.weshare.global";

	/**
	 * Flags 0 ask only for basic package info. An unknown package throws NameNotFoundException,
	 * which maps to false.
	 */
	public static boolean isAppInstalled(Context context, String packagename) {
	    PackageInfo packageInfo = null;
	    try {
	        packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
	    } catch (PackageManager.NameNotFoundException e) {
	        packageInfo = null;
	    }
	    if (packageInfo == null) {
	        return false;
	    } else {
	        return true;
	    }
	}

}
