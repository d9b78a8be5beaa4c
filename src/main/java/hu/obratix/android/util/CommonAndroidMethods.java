/*
 * Static helpers for network checks and for the app's file storage. Most file paths are resolved
 * against one base directory. That directory is the external files directory, or the internal
 * files directory when external storage is unavailable, or a fixed local directory while the
 * shared ObratixPrefs reports test mode. The document helpers place files under a "document/"
 * subfolder and create missing parent directories. The size and cleanup helpers scan the external
 * files directory.
 */
package hu.obratix.android.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import hu.obratix.core.enumeration.ImageSize;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

public class CommonAndroidMethods {
	public static final String TAG = "CommonAndroidMethods";

	private static ObratixPrefs p = new ObratixPrefs();


	@SuppressWarnings("deprecation")
	public static String getLocalIpAddress() {
	    try {
	    	for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
	    		NetworkInterface intf = en.nextElement();
	    		for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
	    			InetAddress inetAddress = enumIpAddr.nextElement();
	    			if (!inetAddress.isLoopbackAddress()) {
	    				return inetAddress.getHostAddress();
	    			}
	    		}
	    	}
	    } catch (SocketException e) {
	        Log.e(TAG, e.toString());
	    }
	    return null;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = 
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	public static String getRealPathFromURI(Activity activity, Uri contentUri) { 
		String s = null;

		// In test mode only URIs with the scheme testCam map to a path; any other scheme returns
		// null.
		if (p.isTestMode(activity)) {
			if (contentUri.getScheme().equals("testCam")) {
				s = "d:/robo-test/camera" + contentUri.getPath();
			} 

		} else {
			// Reads the file path from the DATA column of the first row the media store returns
			// for the URI.
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			s = cursor.getString(column_index);
		}
		return s;
	}

	/**
	 * Creates the base directory if it is missing, but never the returned file or any subfolder
	 * named in fileName; the document helpers create those parents themselves.
	 */
	public static File getFile(Context context, String fileName) {
		String dir;
		if (!p.isTestMode(context)) {
			File filesDir = context.getExternalFilesDir(null);
			if (filesDir == null) {
				// external storage unavailable, fall back to internal storage
				filesDir =  context.getFilesDir();
			} 
			dir = filesDir.getAbsolutePath();
			
		} else {
			dir = "d:/robo-test/app/";
		}
		File path =  new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		return new File(path, fileName);
	}	

	public static File getFileIfExists(Context context, String fileName) {
		File file = getFile(context, fileName);
		// isFile() is false both for a missing path and for a directory, so both cases give null.
		if (!file.isFile()) {
			file = null;
		}
		return file;
	}	

	public static File getImageDocumentFile(Context context, String size_prefix, Long documnetLocalId) {
		File file = getFile(context, "document/" + size_prefix + documnetLocalId);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}	

	public static File getDownloadedHtmlFile(Context context, String file_name) {
		File file = getFile(context, "document/" + file_name);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}
	
	/**
	 * The file name is the size's toString() plus an underscore, then the id: an id of 42 becomes
	 * document/<size>_42.
	 */
	public static File getImageDocumentFile(Context context, ImageSize clientImageSize, Long documnetLocalId) {
		return getImageDocumentFile(context, clientImageSize + "_", documnetLocalId);
	}	

	public static File getGeneralDocumentFile(Context context, Long documnetLocalId) {
		File file = getFile(context, "document/" + documnetLocalId);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}	
	
	public static File getDocumentFileWithExtension(Context context, String documnetLocalId, String ext) {
		// Null parts become empty: ("7", "jpg") gives document/7.jpg, and ("7", null) gives
		// document/7.
		File file = getFile(context, "document/" + (documnetLocalId == null ? "" : documnetLocalId) + (ext == null ? "" : "." + ext));
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}	
	
	public static File getAlbumFile(Context context, String albumName, Long documnetLocalId) {
		File file;

		// albumName must be non-null; an empty name stores the file directly under document/, as
		// getGeneralDocumentFile does.
		if (!albumName.equals("")) {
			file = getFile(context, "document/" + albumName + "/" + documnetLocalId);
		} 
		else {
			file = getFile(context, "document/" + documnetLocalId);
		}

		
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		return file;
	}	

	/**
	 * Resolves the directory the same way as getFile and returns the result of File.delete(), so a
	 * missing file gives false.
	 */
	public static boolean deleteFile(Context context, String fileName) {
		String dir;
		if (!p.isTestMode(context)) {
			File filesDir = context.getExternalFilesDir(null);
			if (filesDir == null) {
				// external storage unavailable, fall back to internal storage
				filesDir =  context.getFilesDir();
			} 
			dir = filesDir.getAbsolutePath();
			
		} else {
			dir = "d:/robo-test/app/";
		}
		File path = new File(dir);
		if (!path.exists()) {
			path.mkdirs();
		}
		File f = new File(path, fileName);
		return f.delete();
	}
	
	/* 
	 * MB. 
	 */
	public static Double getFilesDirSize(Context c) {
		Double ret = 0.0;
		if (!p.isTestMode(c)) {
			File filesDir = c.getExternalFilesDir(null);
			if (filesDir == null) {
				// external storage unavailable, fall back to internal storage
				filesDir =  c.getFilesDir();
			} 
	
			Long folderSize = getFolderSize(filesDir);
			// Bytes are divided by 1024 in long arithmetic, then by 1024.0: 3,670,016 bytes gives
			// 3584, then 3.5. In test mode the size stays 0.0.
			ret = folderSize / 1024 / 1024.0;
		}
		return ret;
	}
	
	
	/* torol darabszamnyit a legregebbiekbol. */
	public static void deleteFiles(Context ctx, int darab) {
		File f1 = ctx.getExternalFilesDir(null);
		if (f1 == null) {
			// external storage unavailable: the internal files directory holds the databases, so nothing is deleted
			return;
		}
		File[] longs = f1.listFiles();	
		
		// Entries are sorted oldest first. Only the top-level entries of the external files
		// directory are considered, and subfolders are not entered.
		Arrays.sort(longs, new Comparator<File>(){
		    public int compare(File f1, File f2)
		    {
		        return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
		    } 
		});
		
		// Counts the first darab entries even if some are directories, which delete skips; darab
		// above the entry count is limited to the entry count.
		for (int i=Math.min(darab, longs.length); i>=1; i--){
			delete(longs[i-1]);
		}	
	}

	/**
	 * Directories and missing paths are left alone, and the result of delete() is ignored.
	 */
	public static void delete(File f) {
		if (f.isFile()) {
			f.delete();
		}
	}
	
	/**
	 * Sums the lengths of all regular files below dir, recursing into every subdirectory.
	 */
	private static long getFolderSize(File dir) { 
			
		long size=0;
		for (File file:dir.listFiles()){
		    if (file.isFile()) {
		        	size+=file.length();
		        }
		    else
		        size+=getFolderSize(file);
		    }
      return size;
	}
}
