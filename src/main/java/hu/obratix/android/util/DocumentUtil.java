package hu.obratix.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.enumeration.ImageSize;

import java.io.File;
import java.util.Locale;

/**
 * Document file helpers.
 */
public class DocumentUtil {

	/**
	 * File extension for a document: an image keeps the extension of its name ("png" when the
	 * name has none); other formats are named after the format, e.g. PDF gives "pdf".
	 */
	public static String getDocumentExtention(DocumentFormat format, String name) {
		if (format == DocumentFormat.IMG) {
			int dot = name == null ? -1 : name.lastIndexOf('.');
			return dot < 0 || dot == name.length() - 1 ? "png" : name.substring(dot + 1).toLowerCase(Locale.US);
		}
		return format.name().toLowerCase(Locale.US);
	}

	/**
	 * Map marker from a place's photo as the image lists have already stored it (LIST_ICON file
	 * of the photo), scaled to the POI_MARKER size for the screen density; null when the photo
	 * is not stored yet.
	 */
	public static Bitmap getPoiMarker(Context context, Long photoId, float density) {
		File file = CommonAndroidMethods.getImageDocumentFile(context, ImageSize.LIST_ICON, photoId);
		Bitmap photo = file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
		if (photo == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(photo, (int) (ImageSize.POI_MARKER.getWidth() * density),
				(int) (ImageSize.POI_MARKER.getHeight() * density), true);
	}

}
