package hu.obratix.android.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.ListItem;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import roboguice.RoboGuice;

/**
 * Binds images to ImageViews from an in-memory cache, a per-document local file, or HTTP, in that
 * order. The hard cache belongs to each instance, but the soft cache is static and shared by all
 * of them. Both are cleared after 10 s with no download calls.
 */
public class ImageDownloader {

	private static final String LOG_TAG = "ImageDownloader";

	private Mode mode = Mode.CORRECT;

	private HttpClientContext httpContext;

	public static enum Mode {
		NO_ASYNC_TASK, NO_DOWNLOADED_DRAWABLE, CORRECT
	}

	/**
	 * Download the specified image from the Internet and binds it to the
	 * provided ImageView. The binding is immediate if the image is found in the
	 * cache and will be done asynchronously otherwise. A null bitmap will be
	 * associated to the ImageView if an error occurs.
	 * 
	 * @param uid
	 *            The id of the image to download
	 * @param imageView
	 *            The ImageView to bind the downloaded image to
	 */
	public void download(String uid, Long documentId, ImageView imageView) {
		// Every call pushes the purge back, so the caches are only cleared after
		// DELAY_BEFORE_PURGE ms with no downloads.
		resetPurgeTimer();

		Bitmap bitmap = getBitmapFromCache(uid);
		// A null documentId means there is no local file, so only the memory cache or the network
		// can supply the image.
		File localFile = documentId == null ? null : CommonAndroidMethods.getImageDocumentFile(
				context, filename_prefix, documentId);
		if (bitmap == null) {
			if (imageView != null) {
				try {

					if (localFile != null) {
						// A missing file throws FileNotFoundException and falls through to a
						// network download. A file that exists but cannot be decoded binds null.
						FileInputStream fileStream = new FileInputStream(localFile);
						try {
							bitmap = BitmapFactory.decodeStream(fileStream);
						} finally {
							try {
								fileStream.close();
							} catch (IOException e) {
								Log.w(LOG_TAG, "Error closing " + localFile, e);
							}
						}
						imageView.setImageBitmap(bitmap);
					} else {
						System.out
								.println("file cache disabled, downloading ...");
						forceDownload(uid, documentId, imageView);
					}

				} catch (FileNotFoundException e) {
					System.out.println("no local file, downloading ...");
					forceDownload(uid, documentId, imageView);
				}
			} else if (localFile != null && localFile.exists()) {
				// Nothing Todo: file already downloaded
			} else {
				// With no view, the download runs synchronously on the calling thread. A null
				// result is not cached.
				bitmap = downloadBitmap(uid, documentId);
				addBitmapToCache(uid, bitmap);
			}
		} else {

			// Marks the local file as recently used on every memory-cache hit.
			if (localFile != null)
				localFile.setLastModified(new Date().getTime());
			if (imageView != null) {
				// Cancels a pending task for a different uid, so its result cannot later replace
				// this bitmap.
				cancelPotentialDownload(uid, imageView);
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(ImageView.VISIBLE);
			}
		}
	}

	protected final Context context;

	public void downloadDocument(Long documentId, ImageView imageView) {
		// The document id doubles as the uid, so document images are cached under url_prefix plus
		// the id.
		download(documentId + "", documentId, imageView);
	}

	public void downloadExternalImage(String uid, ImageView imageView) {
		download(uid, null, imageView);
	}

	private void forceDownload(String uid, Long documentId, ImageView imageView) {
		System.out.println("Download: (uid: " + uid + " documentId: "
				+ documentId + ")");
		// imageView must be non-null here. A null uid only clears the view.
		if (uid == null) {
			imageView.setImageBitmap(null);
			return;
		}

		// False when this view is already loading the same uid; nothing new is started then.
		if (cancelPotentialDownload(uid, imageView)) {
			switch (mode) {
			case NO_ASYNC_TASK:
				// Blocks the calling thread for the whole HTTP request.
				Bitmap bitmap = downloadBitmap(uid, documentId);
				if (bitmap != null) {
					addBitmapToCache(uid, bitmap);
					imageView.setImageBitmap(bitmap);
				}
				break;

			case NO_DOWNLOADED_DRAWABLE:
				imageView.setMinimumHeight(144);
				// This task is not stored in the view tag, so cancelPotentialDownload can never
				// find or cancel it.
				BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
				// AsyncTask takes strings only, so the id travels as text and is parsed back in
				// doInBackground.
				task.execute(uid, documentId == null ? null
						: documentId.toString());
				break;

			case CORRECT:
				/*
				 * Compute minimal image view header height so the image doesn't
				 * need to be redraw during download
				 */
				int minHeight = imageView.getDrawable() == null ? 0
						: imageView.getDrawable().getIntrinsicHeight();
				// A view with no drawable, or one of zero intrinsic height, gets a transparent
				// placeholder while the download runs.
				if (minHeight == 0) {
					Drawable transparentDrawable = context.getResources()
							.getDrawable(R.drawable.transparent_bg);
					imageView.setImageDrawable(transparentDrawable);
				}

				task = new BitmapDownloaderTask(imageView);
				// This tag is what cancelPotentialDownload and onPostExecute compare against. A
				// newer task replacing it keeps older results from binding.
				imageView.setTag(R.id.downloader_task_id, task);
				task.execute(uid, documentId == null ? null
						: documentId.toString());
				break;
			}
		}
	}

	/**
	 * Returns true if the current download has been canceled or if there was no
	 * download in progress on this image view. Returns false if the download in
	 * progress deals with the same url. The download is not stopped in that
	 * case.
	 */
	private static boolean cancelPotentialDownload(String uid,
			ImageView imageView) {
		BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);

		if (bitmapDownloaderTask != null) {
			String bitmapUid = bitmapDownloaderTask.serverId;
			// serverId is only set once doInBackground starts, so a task still queued is cancelled
			// even when it is for the same uid.
			if ((bitmapUid == null) || (!bitmapUid.equals(uid))
					|| bitmapDownloaderTask.isCancelled()
					|| bitmapDownloaderTask.getStatus() == AsyncTask.Status.FINISHED) {
				bitmapDownloaderTask.cancel(true);
			} else {
				// The same URL is already being downloaded.
				return false;
			}
		}
		return true;
	}

	/**
	 * @param imageView
	 *            Any imageView
	 * @return Retrieve the currently active download task (if any) associated
	 *         with this imageView. null if there is no such task.
	 */
	private static BitmapDownloaderTask getBitmapDownloaderTask(
			ImageView imageView) {
		if (imageView != null) {
			Object el = imageView.getTag(R.id.downloader_task_id);
			if (el instanceof BitmapDownloaderTask) {
				return (BitmapDownloaderTask) el;
			}
		}
		return null;
	}

	Bitmap downloadBitmap(String serverId, Long documentId) {
		String ser = context.getResources().getString(R.string.config_server_url);
		String uid = serverId;
		// The configured server URL is rewritten before both the cache lookup and the request, so
		// the lookup key can differ from the caller's uid.
		if(serverId.contains(ser)){
			uid = uid.replace(ser, "localhost:8080");
		}
		Bitmap bitmap = getBitmapFromCache(uid);
		if (bitmap == null) {

			// url_prefix ends in a query parameter, so the uid is appended as its value, encoded
			// only when needUrlEncode is set.
			final String mImageUrl = needUrlEncode ? url_prefix
					+ URLEncoder.encode(uid) : url_prefix + uid;
			HttpGet getRequest = new HttpGet(mImageUrl);
			try {
				DefaultHttpClient httpClient = httpContext.getHttpClient();
				HttpResponse response = httpClient.execute(getRequest);

				int statusCode = response.getStatusLine().getStatusCode();
				// Any status other than 200 returns null; nothing is cached or written to disk.
				if (statusCode != HttpStatus.SC_OK) {
					Log.w(LOG_TAG, "Error " + statusCode
							+ " while retrieving bitmap from " + mImageUrl);
					if (response.getEntity() != null) {
						response.getEntity().consumeContent();
					}
					return null;
				}

				byte[] data;
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					InputStream inputStream = null;
					OutputStream outputStream = null;
					try {
						inputStream = entity.getContent();

						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						outputStream = new BufferedOutputStream(baos, 4 * 1024);
						byte[] buf = new byte[4 * 1024];
						int len = -1;
						while ((len = inputStream.read(buf)) != -1) {
							outputStream.write(buf, 0, len);
						}
						outputStream.flush();
						data = baos.toByteArray();
						// The raw bytes are saved before decoding, so the file is written even
						// when they are not a decodable image.
						if (documentId != null) {
							File file = CommonAndroidMethods.getImageDocumentFile(context,
									filename_prefix, documentId);
							FileOutputStream fileWriter = new FileOutputStream(
									file);
							try {
								fileWriter.write(data);
							} finally {
								fileWriter.close();
							}
						}
						// decodeByteArray returns null for data it cannot decode.
						bitmap = BitmapFactory.decodeByteArray(data, 0,
								data.length);
					} finally {
						if (inputStream != null) {
							inputStream.close();
						}
						if (outputStream != null) {
							outputStream.close();
						}
						// Consuming the entity releases the connection back to the client.
						entity.consumeContent();
					}
				}

			} catch (IOException e) {
				// Any failure aborts the request and returns the bitmap as it stands, normally
				// null.
				getRequest.abort();
				Log.w(LOG_TAG, "I/O error while retrieving bitmap from "
						+ documentId, e);
			} catch (IllegalStateException e) {
				getRequest.abort();
				Log.w(LOG_TAG, "Incorrect URL: " + mImageUrl);
			} catch (Exception e) {
				getRequest.abort();
				Log.w(LOG_TAG, "Error while retrieving bitmap from "
						+ documentId, e);
			}
		}
		return bitmap;
	}

	/**
	 * The actual AsyncTask that will asynchronously download the image.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private String serverId;
		private Long localId;
		/**
		 * Held weakly, so a pending download does not keep a discarded view alive.
		 */
		private final WeakReference<ImageView> imageViewReference;
		/**
		 * The list item at task creation is used to detect that the view was reused for another
		 * item.
		 */
		private ListItem tagAtStart = null;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = new WeakReference<ImageView>(imageView);
			Object el = imageView.getTag(R.id.downloader_list_item_id);
			if (el instanceof ListItem) {
				tagAtStart = (ListItem) el;
			}
		}

		/**
		 * Actual download method.
		 */
		@Override
		protected Bitmap doInBackground(String... params) {
			this.serverId = params[0];
			this.localId = params[1] == null ? null : Long.parseLong(params[1]);
			return downloadBitmap(this.serverId, this.localId);
		}

		/**
		 * Once the image is downloaded, associates it to the imageView
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (isCancelled()) {
				bitmap = null;
			}

			// Caches under the uid even when the view is gone, so a later request hits memory.
			addBitmapToCache(serverId, bitmap);

			if (imageViewReference != null) {
				ImageView imageView = imageViewReference.get();
				BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
				// Change bitmap only if this process is still associated with
				// it
				// Or if we don't use any bitmap to task association
				// (NO_DOWNLOADED_DRAWABLE mode)
				if (imageView != null && ((this == bitmapDownloaderTask)
						|| (ImageDownloader.this.mode != Mode.CORRECT))) {
					// Only CORRECT mode restricts binding to the tagged task. In the other modes
					// whichever task finishes last wins.
					boolean doUpdate = true;

					Object el = imageView.getTag(R.id.downloader_list_item_id);
					/*
					 * Update if listItem has not changed in the meantime
					 */
					if (el instanceof ListItem) {
						ListItem listItem = (ListItem) el;

						// If the list item is null it mean that the image was
						// not associated in an previous list item
						// setting
						doUpdate = listItem != null && tagAtStart != null
								&& listItem.getId() == tagAtStart.getId();

						if (!doUpdate)
							return;

						if (bitmap != null)
							imageView.setImageBitmap(bitmap);
					} else if (bitmap != null)
						imageView.setImageBitmap(bitmap);

				}
			}
		}
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		// Switching mode also empties both caches, including the shared soft one.
		clearCache();
	}

	/*
	 * Cache-related fields and methods.
	 * 
	 * We use a hard and a soft cache. A soft reference cache is too aggressively
	 * cleared by the Garbage Collector.
	 */

	private static final int HARD_CACHE_CAPACITY = 10;
	/**
	 * 10 000 ms.
	 */
	private static final int DELAY_BEFORE_PURGE = 10 * 1000; // in milliseconds

	// Hard cache, with a fixed maximum capacity and a life duration
	@SuppressWarnings("serial")
	private final HashMap<String, Bitmap> sHardBitmapCache = new LinkedHashMap<String, Bitmap>(
			HARD_CACHE_CAPACITY / 2, 0.75f, true) {
		// Access-ordered LinkedHashMap (third argument true), so the eldest entry is the least
		// recently used.
		@Override
		protected boolean removeEldestEntry(
				Map.Entry<String, Bitmap> eldest) {
			// Inserting the 11th entry demotes the least recently used bitmap to the soft cache
			// and drops it here.
			boolean maxSize = size() > HARD_CACHE_CAPACITY;
			if (maxSize) {
				sSoftBitmapCache.put(eldest.getKey(), new SoftReference<Bitmap>(
						eldest.getValue()));
			}
			return maxSize;
		}
	};

	// Soft cache for bitmaps kicked out of hard cache
	private final static ConcurrentHashMap<String, SoftReference<Bitmap>> sSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
			HARD_CACHE_CAPACITY / 2);

	/**
	 * Bound to the looper of the constructing thread, so the constructor must run on a thread that
	 * has one.
	 */
	private final Handler purgeHandler = new Handler();

	private final Runnable purger = new Runnable() {
		public void run() {
			clearCache();
		}
	};

	/**
	 * Adds this bitmap to the cache.
	 * 
	 * @param bitmap
	 *            The newly downloaded bitmap.
	 */
	private void addBitmapToCache(String serverId, Bitmap bitmap) {
		if ((bitmap != null) && (serverId != null)) {
			String uid = url_prefix + serverId;
			// Locked because doInBackground reads this map from worker threads.
			synchronized (sHardBitmapCache) {
				sHardBitmapCache.put(uid, bitmap);
			}
		}
	}

	/**
	 * @param serverId
	 *            The id of the image that will be retrieved from the cache.
	 * @return The cached bitmap or null if it was not found.
	 */
	private Bitmap getBitmapFromCache(String serverId) {
		if (serverId == null) {
			return null;
		}

		String uid = url_prefix + serverId;
		// First try the hard reference cache
		synchronized (sHardBitmapCache) {
			final Bitmap bitmap = sHardBitmapCache.get(uid);
			if (bitmap != null) {
				// Bitmap found in hard cache
				// Move element to first position, so that it is removed last
				sHardBitmapCache.remove(uid);
				sHardBitmapCache.put(uid, bitmap);
				return bitmap;
			}
		}

		// Then try the soft reference cache
		SoftReference<Bitmap> bitmapReference = sSoftBitmapCache.get(uid);
		if (bitmapReference != null) {
			final Bitmap bitmap = bitmapReference.get();
			if (bitmap != null) {
				// Bitmap found in soft cache
				return bitmap;
			} else {
				// Soft reference has been Garbage Collected
				sSoftBitmapCache.remove(uid);
			}
		}

		return null;
	}

	/**
	 * Clears the image cache used internally to improve performance. Note that
	 * for memory efficiency reasons, the cache will automatically be cleared
	 * after a certain inactivity delay.
	 */
	public void clearCache() {
		synchronized (sHardBitmapCache) {
			sHardBitmapCache.clear();
		}
		sSoftBitmapCache.clear();
	}

	/**
	 * Allow a new delay before the automatic cache clear is done.
	 */
	private void resetPurgeTimer() {
		// Removing first keeps at most one purge pending.
		purgeHandler.removeCallbacks(purger);
		purgeHandler.postDelayed(purger, DELAY_BEFORE_PURGE);
	}

	private final String url_prefix;
	private final String filename_prefix;
	private final boolean needUrlEncode;

	public ImageDownloader(Context context, int maxWidth) {
		httpContext = RoboGuice.getInjector(context).getInstance(
				HttpClientContext.class);
		this.context = context;
		// Local files are keyed by width as well as id, so different sizes are stored apart.
		this.filename_prefix = "w" + maxWidth + "_";
		ObratixPrefs obratixPrefs = new ObratixPrefs();
		String server = obratixPrefs.getHttpServerUrl(context)
				+ ObratixPrefs.CONTEXT_PATH(context);
		this.url_prefix = "http://" + server
				+ "/public/getExternalImage?maxWidth=" + maxWidth + "&url=";
		this.needUrlEncode = true;
	}

	public ImageDownloader(Context context, int maxWidth, String url_prefix,
			boolean needUrlEncode) {
		httpContext = RoboGuice.getInjector(context).getInstance(
				HttpClientContext.class);
		this.context = context;
		this.url_prefix = url_prefix;
		this.filename_prefix = "w" + maxWidth + "_";
		this.needUrlEncode = needUrlEncode;
	}

	public ImageDownloader(Context context, ImageSize imageSize, Boolean profilePic) {
		httpContext = RoboGuice.getInjector(context).getInstance(
				HttpClientContext.class);
		this.context = context;
		
		this.filename_prefix = imageSize + "_";
		// profilePic is unboxed here, so it must not be null.
		if (profilePic) {
			this.url_prefix = "http://images.example/mobile/profile_photo.php?id=APP_ID_PLACEHOLDER&pid=";
		} else {
			this.url_prefix = "http://www.images.example/shop/getImage.action?imageType=shopPP&imageId=";
		}
		this.needUrlEncode = false;
	}
	
	public ImageDownloader(Context context, ImageSize imageSize) {
		httpContext = RoboGuice.getInjector(context).getInstance(
				HttpClientContext.class);
		this.context = context;

		this.filename_prefix = imageSize + "_";
		ObratixPrefs obratixPrefs = new ObratixPrefs();
		String server = obratixPrefs.getHttpServerUrl(context)
				+ ObratixPrefs.CONTEXT_PATH(context);

		// Sizes are scaled by screen density and truncated, e.g. 100 × 1.33 gives 133.
		float dscale = context.getResources().getDisplayMetrics().density;
		int height = (int) (imageSize.getHeight() * dscale);
		int width = (int) (imageSize.getWidth() * dscale);
		this.url_prefix = "http://" + server
				+ "/public/getImageMaxDimensions?maxWidth=" + width + "&maxHeight=" + height	+ "&documentId=";
		
		this.needUrlEncode = false;
	}
	
}
