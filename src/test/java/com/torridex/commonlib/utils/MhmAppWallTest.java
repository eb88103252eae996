/*
 * Checks that MhmAppWall.isAppInstalled reports true only for a package added to Robolectric's
 * shadow package manager: the screenshot package constant is installed and the other constant is
 * not.
 */
package com.torridex.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MhmAppWallTest {

	@Test
	public void reportsInstalledPackagesOnly() {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = MhmAppWall.PACKAGE_NAME_SCREENSHOT;
		// Only this package is installed, so the second query must return false.
		shadowOf(context.getPackageManager()).installPackage(info);
		assertEquals(true, MhmAppWall.isAppInstalled(context, MhmAppWall.PACKAGE_NAME_SCREENSHOT));
		assertEquals(false, MhmAppWall.isAppInstalled(context, MhmAppWall.PACKAGE_NAME_CALLRECORDER));
	}
}
