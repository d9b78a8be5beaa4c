/*
 * Adapts the generic HttpDownloader to bitmaps shown in an ImageView: downloaded bytes and stored
 * files are decoded into Bitmap objects, and both placeholders and results are set directly on the
 * view. While a download runs, the view holds a DownloadedDrawable that weakly references its
 * task. getBitmapDownloaderTask reads that task back from the view's current drawable, so once a
 * real bitmap replaces the placeholder, the view reports no task. Soft references to bitmaps live
 * in one static map shared by every instance, whatever its image size.
 */
package hu.obratix.android.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import hu.obratix.core.enumeration.ImageSize;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class ImageDownloaderNew extends
		HttpDownloader<Bitmap, ImageView, Drawable> {

	private final static ConcurrentHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			5);

	public ImageDownloaderNew(Context context, ImageSize imageSize) {
		// The prefix ends in documentId=, so appending an id completes the query, for example id
		// 42 gives ...&documentId=42.
		super(context, "/resources/document/getImage?imageSize="
				+ imageSize.name() + "&documentId=");
	}

	@Override
	void setResult(ImageView imageView, Bitmap result) {
		imageView.setImageBitmap(result);
	}

	@Override
	BitmapDownloaderTask<Bitmap, ImageView, Drawable> getBitmapDownloaderTask(
			ImageView imageView) {
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			// Any other drawable, including a finished bitmap or none at all, means no download is
			// tied to this view.
			if (drawable instanceof DownloadedDrawable) {
				DownloadedDrawable downloadedDrawable = (DownloadedDrawable)drawable;
				// Can still be null if the task was already garbage collected, because the
				// drawable holds it only weakly.
				return downloadedDrawable.getBitmapDownloaderTask();
			}
		}
		return null;
	}

	@Override
	Drawable createTemporal(BitmapDownloaderTask<Bitmap, ImageView, Drawable> task) {
		DownloadedDrawable downloadedDrawable = new DownloadedDrawable(task);
		return downloadedDrawable;
	}

	@Override
	void setInProgress(ImageView imageView, Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	@Override
	Bitmap createDataFromByteArray(byte[] data) {
		// BitmapFactory returns null when the bytes cannot be decoded, so callers may receive a
		// null bitmap.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		return bitmap;
	}

	@Override
	void storeIntoSoftBitmap(String uid,
			SoftReference<Bitmap> bitmapReference) {
		sSoftBitmapCache.put(uid, bitmapReference);
	}

	@Override
	SoftReference<Bitmap> getFromSoftBitmapCache(String uid) {
		return sSoftBitmapCache.get(uid);
	}

	@Override
	void removeFromSoftBitmapCache(String uid) {
		sSoftBitmapCache.remove(uid);
	}

	@Override
	void clearSoftBitmapCache() {
		sSoftBitmapCache.clear();
	}

	@Override
	Bitmap getBitmapFromFile(File localFile) throws FileNotFoundException {
		// A missing file throws FileNotFoundException to the caller; a failure while closing is
		// ignored because decoding has already finished.
		FileInputStream inputStream = new FileInputStream(localFile);
		try {
			return BitmapFactory.decodeStream(inputStream);
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				// nothing to do on close failure
			}
		}
	}

	@Override
	void setViewNoDownload(ImageView imageView) {
		// Reserves 144 pixels of height, matching the placeholder bounds below.
		imageView.setMinimumHeight(144);
	}

	/*
	 * A fake Drawable that will be attached to the imageView while the download
	 * is in progress.
	 * 
	 * <p>Contains a reference to the actual download task, so that a download
	 * task can be stopped if a new binding is required, and makes sure that
	 * only the last started download process can bind its result, independently
	 * of the download finish order.</p>
	 */
	class DownloadedDrawable extends ColorDrawable {
		private final WeakReference<BitmapDownloaderTask<Bitmap,ImageView,Drawable>> bitmapDownloaderTaskReference;

		public DownloadedDrawable(BitmapDownloaderTask<Bitmap,ImageView,Drawable> bitmapDownloaderTask) {
			super(Color.BLACK);
			setBounds(0, 0, 144, 144);
			bitmapDownloaderTaskReference = new WeakReference<BitmapDownloaderTask<Bitmap,ImageView,Drawable>>(
					bitmapDownloaderTask);
		}

		public BitmapDownloaderTask<Bitmap, ImageView, Drawable> getBitmapDownloaderTask() {
			return bitmapDownloaderTaskReference.get();
		}
	}
}
