package com.torridex.commonlib.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MhmUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void formatsNumbers() {
		assertEquals("2.5", MhmUtils.formatFloat2String(2.5));
		assertEquals("3", MhmUtils.formatFloat2String(3.0));
		assertEquals("01:02:05", MhmUtils.formatTime2String(3725));
		assertEquals("02:05", MhmUtils.formatTime2String(125));
		assertEquals("1023B", MhmUtils.formatSize2String(1023));
		assertEquals("1.5K", MhmUtils.formatSize2String(1536));
		assertEquals("2.0M", MhmUtils.formatSize2String(2L * 1024 * 1024));
	}

	@Test
	public void findsPositionInList() {
		assertEquals(1, MhmUtils.getPosInList(Arrays.asList(5, 1000, 1000), 1000));
		assertEquals(-1, MhmUtils.getPosInList(Arrays.asList(5, 6), 7));
	}

	@Test
	public void copiesStreamIntoNewFolder() throws Exception {
		File out = new File(folder.getRoot(), "new/dir/out.bin");
		MhmUtils.copyFile(null, new ByteArrayInputStream("payload".getBytes("UTF-8")), out);
		assertEquals("payload", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
	}

	@Test
	public void runCommandReturnsExitCode() {
		assertEquals(0, MhmUtils.runCommand("true"));
		assertEquals(1, MhmUtils.runCommand("false"));
		assertEquals(-1, MhmUtils.runCommand("/no/such/command"));
	}
}
