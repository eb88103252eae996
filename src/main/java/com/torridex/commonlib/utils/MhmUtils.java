/*
 * Stateless static helpers: they format dates, numbers, durations and byte sizes as text, find a
 * value's index in a list, pick a storage root, copy streams, files and assets, look up a contact
 * name by number, and run a shell command for its exit code.
 */
package com.torridex.commonlib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MhmUtils {
	
	public static String formatDateLocalized(Date d){
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		return sdf.format(d);
	}
	
	public static String formatFloat2String(double d){
		// Fixed six decimals, then trailing zeros are trimmed, e.g. 2.5 -> "2.500000" -> "2.5" and
		// 3.0 -> "3". Uses the default locale's decimal separator, '.' or ','.
		String strVal = String.format("%.6f", d);

		// strip trailing zeros and a dangling decimal point
		int nPos = strVal.length() - 1;
		// The scan drops zeros from the right and then at most one separator, and it stops at once
		// after that. So 10.0 gives "10.000000" and then "10", and the zero before the separator
		// is kept.
		for(int i = strVal.length() - 1; i >= 0; i--){
			char c = strVal.charAt(i);
			if(c == '0'){
				nPos--;
				continue;
			}
			else if( c == '.' || c == ','){
				nPos--;
			}
			
			break;
		}
		
		return strVal.substring(0, nPos + 1);
	}
	
	/**
	 * nTime is in seconds. 3725 gives 1 h, 2 min, 5 s and so "01:02:05", while 125 has no hours
	 * and gives "02:05".
	 */
	public static String formatTime2String(int nTime){
		int seconds = nTime %60;
		int minutes = (nTime/60)%60;
		int hours = nTime/3600;
		String formatHMS = "%02d:%02d:%02d";
		String formatMS = "%02d:%02d";
		return hours>0?String.format(formatHMS, hours,minutes,seconds):String.format(formatMS, minutes,seconds);
	}

	public static String formatSize2String(long size) {
		int unit = 1024;
		if (size < unit)
			return size + "B";
		// exp is the floor of log base 1024: 1536 gives exp 1, so 'K' and 1536/1024 = "1.5K". A
		// long never passes exp 6, the last letter.
		int exp = (int) (Math.log(size) / Math.log(unit));
		char pre = "KMGTPE".charAt(exp - 1);
		return String.format("%.1f%s", size / Math.pow(unit, exp), pre);
	}
	
	public static int getPosInList(List<Integer> list, int nVal){
		int nResult = -1;
		for(int i = 0; i < list.size(); i ++){
			// nVal is an int, so each Integer is unboxed and compared by value. A null element
			// throws. The first match wins, else -1.
			if(list.get(i) == nVal){
				nResult = i;
				
				break;
			}
		}
		
		return nResult;
	}

	public static String getDataStorageDir(Context context){
		String strRet = "";
		
		// External storage root when it is mounted, else the app's private files dir. Both end in
		// '/'.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			
			strRet = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		}
		else {
			strRet = context.getFilesDir().getAbsolutePath() + "/";
		}
		
		return strRet;
	}
	
	public static void copyFile(Context context, InputStream input, File outFile) throws IOException{
		String sVal = outFile.getAbsolutePath();	
		// Parent directories are made from the path up to its last '/'.
		File f = new File(sVal.substring(0, sVal.lastIndexOf("/")));
		if (!f.exists())
			f.mkdirs();
		
		BufferedInputStream in = null;
		FileOutputStream outStream = null;
		BufferedOutputStream out = null;

		try {
			in = new BufferedInputStream(input);
			outStream = new FileOutputStream(outFile);
			out = new BufferedOutputStream(outStream);

			byte[] b = new byte[4096];
			int len;
			while ((len = in.read(b)) != -1) {
				out.write(b, 0, len);
			}
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// Errors are printed and rethrown. The finally block still closes every stream,
			// including the caller's input, so this method takes ownership of that stream.
			throw e;
		} finally {
			if (in != null)
				in.close();
			if (out != null)
				out.close();
			if(outStream != null)
				outStream.close();
			if(input != null)
				input.close();
		}	
	}
	
	public static void copyFile(Context context, String inDir, String outDir) throws IOException{
		// inDir is opened as a file and outDir is the target file. The overload above closes the
		// input.
		InputStream input = new FileInputStream(inDir);
		copyFile(context, input, new File(outDir));
	}
	
	public static String getContactNameByNumber(Context context, String address){
		String result = null;
		ContentResolver cr = context.getContentResolver();
		//返回 address 的姓名
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(address));
		// The number is URL-encoded into a PhoneLookup filter URI.
		Cursor pCur = cr.query(uri, new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
				null, null, null);
		try{
			if (pCur != null && pCur.getCount() > 0) {
				// Only the first row is read: it returns that row's display name, or null when the
				// cursor is null or empty.
				while (pCur.moveToNext()) {
					result = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					
					break;
				}
			}
		}
		finally{
			if(pCur != null)
				pCur.close();
		}
		
		return result;
	}
	
	public static void copyFromAssets(Context context, String src, String dst) throws IOException {
		File f = new File(dst.substring(0, dst.lastIndexOf("/")));
		if (!f.exists())
			f.mkdirs();

		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			// src is an asset path and dst a filesystem path. read returns -1 at end of stream,
			// which ends the loop.
			inputStream = context.getResources().getAssets().open(src);
			fos = new FileOutputStream(dst);
			byte[] buffer = new byte[4096];
			int ch_count = 0;
			// A failed copy is thrown to the caller; dst may be left partial or missing.
			while ((ch_count = inputStream.read(buffer)) > 0) {
				fos.write(buffer, 0, ch_count);
			}
		} finally{
			// Close failures are swallowed, so only read and write errors reach the caller.
			try {
				if(fos != null)
					fos.close();
				
				if(inputStream != null)
					inputStream.close();
			} catch (Exception e) {
			}
		}
	}
	
    public static int runCommand(String command){
    	int ret = -1;
        Process process = null;
        try {
            // Returns the process exit code, or -1 if exec or waitFor throws. If exec failed,
            // process is null and destroy throws, which the inner catch absorbs. The finally block
            // runs even on the early return.
            process = Runtime.getRuntime().exec(command);
            ret = process.waitFor();
        } catch (Exception e) {
            return ret;
        } finally {
            try {
            	process.destroy();
            } catch (Exception e) {
            }
        }
        
        return ret;
    }
	
}
