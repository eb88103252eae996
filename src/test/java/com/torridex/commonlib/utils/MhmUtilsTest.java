/*
 * Checks MhmUtils' number, time and size formatting, list search, file copies and command runs.
 * The formatting cases fix the exact output, including the decimal separator under a German
 * default locale, which is restored in finally so other tests keep the original. The copy tests
 * use a temporary folder and expect an IOException when the source stream or the asset fails.
 */
package com.torridex.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MhmUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void formatsNumbers() {
		assertEquals("2.5", MhmUtils.formatFloat2String(2.5));
		assertEquals("3", MhmUtils.formatFloat2String(3.0));
		// 3725 seconds is 1 h 2 min 5 s; 125 seconds has no hour part, so only minutes and seconds
		// appear.
		assertEquals("01:02:05", MhmUtils.formatTime2String(3725));
		assertEquals("02:05", MhmUtils.formatTime2String(125));
		assertEquals("1023B", MhmUtils.formatSize2String(1023));
		// 1536 bytes is 1.5 times 1024, shown with K; below 1024 the raw byte count is kept with
		// B.
		assertEquals("1.5K", MhmUtils.formatSize2String(1536));
		assertEquals("2.0M", MhmUtils.formatSize2String(2L * 1024 * 1024));
		Locale locale = Locale.getDefault();
		// A German default makes the decimal separator a comma; whole numbers still drop the
		// fraction.
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("3", MhmUtils.formatFloat2String(3.0));
			assertEquals("2,5", MhmUtils.formatFloat2String(2.5));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void findsPositionInList() {
		// With a duplicate, the first index is expected; 1000 lies outside the range Integer
		// caches by default, so the boxed entries are separate objects and only a value comparison
		// finds them.
		assertEquals(1, MhmUtils.getPosInList(Arrays.asList(5, 1000, 1000), 1000));
		assertEquals(-1, MhmUtils.getPosInList(Arrays.asList(5, 6), 7));
	}

	@Test
	public void copiesStreamIntoNewFolder() throws Exception {
		// The parent folders don't exist yet, so copyFile is expected to create them.
		File out = new File(folder.getRoot(), "new/dir/out.bin");
		// A null first argument is accepted on the stream path.
		MhmUtils.copyFile(null, new ByteArrayInputStream("payload".getBytes("UTF-8")), out);
		assertEquals("payload", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
	}

	@Test
	public void reportsFailedCopy() {
		InputStream failing = new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("read failed");
			}
		};
		try {
			MhmUtils.copyFile(null, failing, new File(folder.getRoot(), "out.bin"));
			fail("stream copy failure not reported");
		} catch (IOException expected) {
		}
		try {
			// No asset of this name exists, so opening it fails and the IOException must reach the
			// caller.
			MhmUtils.copyFromAssets(RuntimeEnvironment.getApplication(), "missing.bin",
					new File(folder.getRoot(), "asset.bin").getAbsolutePath());
			fail("asset copy failure not reported");
		} catch (IOException expected) {
		}
	}

	@Test
	public void runCommandReturnsExitCode() {
		// true and false are shell commands that exit with 0 and 1; a program that cannot start is
		// expected to yield -1.
		assertEquals(0, MhmUtils.runCommand("true"));
		assertEquals(1, MhmUtils.runCommand("false"));
		assertEquals(-1, MhmUtils.runCommand("/no/such/command"));
	}
}
