/*
 * Fetches resources by numeric id over HTTP and turns them into data of type B for a view of type
 * D, with T as the in-progress placeholder; subclasses supply decoding, view updates and the soft
 * cache. A lookup tries a small access-ordered hard cache, then the soft-reference cache, then a
 * local file, and only then the server. Downloaded bytes are written to that file before they are
 * decoded. Each download call restarts a 10-second timer that clears both caches. The mode,
 * changed by setMode, decides how a missing resource is fetched for a view.
 */
package hu.obratix.android.http;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.CommonAndroidMethods;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import roboguice.RoboGuice;

public abstract class HttpDownloader<B, D, T> {
	private static final String LOG_TAG = "HttpDownloader";

	@SuppressWarnings("unused")
	Mode mode = Mode.CORRECT;
	private static final int DELAY_BEFORE_PURGE = 10000; // in miliseconds

	protected static final int HARD_CACHE_CAPACITY = 10;

	private final String prefix;
	private final Context context;

    private HttpClientContext httpContext;

	public HttpDownloader(Context context, String context_path) {
        httpContext = RoboGuice.getInjector(context).getInstance(HttpClientContext.class);

		String prefix_ = "http://" + new ObratixPrefs().getHttpServerUrl(context)
				+ ObratixPrefs.CONTEXT_PATH(context);

		this.context = context;
		this.prefix = prefix_ + context_path;
	}

	/**
	 * With access order (third argument true), get and put move an entry to the newest end. Adding
	 * an 11th distinct entry makes removeEldestEntry pass the least recently used entry to the
	 * soft cache and drop it from this map.
	 */
	private final HashMap<String, B> sHardBitmapCache = new LinkedHashMap<String, B>(HARD_CACHE_CAPACITY / 2, 0.75f, true) {
		private static final long serialVersionUID = 1L;

		@Override
		protected boolean removeEldestEntry(Map.Entry<String, B> eldest) {
			if (size() > HARD_CACHE_CAPACITY) {
				// Entries push-out of hard reference cache are transferred to
				// soft reference cache
				storeIntoSoftBitmap(eldest.getKey(), new SoftReference<B>(eldest.getValue()));
				return true;
			} else {
				return false;
			}
		}
	};

	/*********************************************************************
	 * CACHE METHODS
	 *********************************************************************/

	public void addBitmapToCache(String url, B bitmap) {
		// Null results from failed downloads are not cached, so the next request for the same id
		// tries again.
		if (bitmap != null) {
			synchronized (sHardBitmapCache) {
				sHardBitmapCache.put(url, bitmap);
			}
		}
	}

	private B getBitmapFromCache(String url) {
		// First try the hard reference cache
		synchronized (sHardBitmapCache) {
			final B bitmap = sHardBitmapCache.get(url);
			if (bitmap != null) {
				// B exists in cache, push it to the front of the hard
				// cache so that cleanup
				// would take more time
				sHardBitmapCache.remove(url);
				// Re-putting right after the remove leaves the size unchanged, so this put never
				// evicts.
				sHardBitmapCache.put(url, bitmap);
				return bitmap;
			}
		}

		// Then try the soft reference cache
		SoftReference<B> bitmapReference = null;
		bitmapReference = getFromSoftBitmapCache(url);
		if (bitmapReference != null) {
			final B bitmap = bitmapReference.get();
			// A cleared reference means the data was reclaimed; the stale entry is removed and the
			// lookup ends with null.
			if (bitmap != null) {

				// B data exists, return it, unchanged
				return bitmap;
			} else {
				// B data is gone from memory, remove the entry
				// from the cache
				removeFromSoftBitmapCache(url);
			}
		}

		return null;
	}

    public static enum Mode {
		NO_ASYNC_TASK,
		NO_DOWNLOADED_DRAWABLE,
		CORRECT
	}

	public void setMode(Mode mode) {
		this.mode = mode;
		clearCache();
	}

	/*********************************************************************
	 * DOWNLOAD METHODS
	 *********************************************************************/

	public void download(Long idResource, D imageView) {
		resetPurgeTimer();
		// The id serves as the cache key, the file name and the URL suffix; 42L gives "42".
		String url = idResource+"";
		B data = getBitmapFromCache(url);



		if (data == null) {
			File file = CommonAndroidMethods.getFile(context, url);
			// Without a view this only prefetches: a missing file is downloaded on the calling
			// thread, written to disk and cached, while an existing file is left unread.
			if (imageView == null) {
				if (!file.exists()) {
					data = downloadBitmap(url);
					addBitmapToCache(url, data);
				}

			} else {

				try {
					System.out.println("loading local file");
					// Data read from the file is shown but not put into the memory cache.
					data = getBitmapFromFile(file);

					setResult(imageView, data);
				} catch (FileNotFoundException e) {
					System.out.println("no local file, downloading ...");
					forceDownload(url, imageView);
				}
			}
		} else {
			if (imageView != null) {
				// On a cache hit, a task that is loading a different id into this view is still
				// cancelled.
				cancelPotentialDownload(url, imageView);
				setResult(imageView, data);
			}
		}
	}

	private void forceDownload(String url, D imageView) {
		System.out.println("Download:" + url);
		if (url == null) {
			setResult(imageView, null);
		} else if (cancelPotentialDownload(url, imageView)) {
			switch (mode) {
			case NO_ASYNC_TASK:
				// The request runs on the calling thread; a failed download shows null.
				B bitmap = downloadBitmap(url);
				addBitmapToCache(url, bitmap);
				setResult(imageView, bitmap);
				break;

			case NO_DOWNLOADED_DRAWABLE:
				setViewNoDownload(imageView);
				BitmapDownloaderTask<B, D, T> task = new BitmapDownloaderTask<B, D, T>(imageView, this);
				task.execute(url);
				break;

			case CORRECT:
				task = new BitmapDownloaderTask<B, D, T>(imageView, this);

				// The placeholder is built from the task and set on the view before execute.
				T temp = createTemporal(task);

				setInProgress(imageView, temp);
				task.execute(url);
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
	private boolean cancelPotentialDownload(String url, D imageView) {
		BitmapDownloaderTask<B, D, T> bitmapDownloaderTask = getBitmapDownloaderTask(imageView);

		if (bitmapDownloaderTask != null) {
			String bitmapUrl = bitmapDownloaderTask.getUrl();
			// Example: the view is loading "42"; a request for "43" cancels that task and returns
			// true, while a request for "42" returns false.
			if ((bitmapUrl == null) || (!bitmapUrl.equals(url))) {
				bitmapDownloaderTask.cancel(true);
			} else {
				return false;
			}
		}

		return true;
	}

	public B downloadBitmap(Long idResource) {

		String url = idResource+"";

		return downloadBitmap(url);
	}

	B downloadBitmap(String url) {
	final int IO_BUFFER_SIZE = 4 * 1024;
		B downloadedDrawable;

		// A cached value is returned with no request; fresh downloads are cached by the callers,
		// not here.
		downloadedDrawable = getBitmapFromCache(url);
		if (downloadedDrawable == null) {


			final HttpGet getRequest = new HttpGet(prefix + url);
			try {
				DefaultHttpClient client = httpContext.getHttpClient();
				HttpResponse response = client.execute(getRequest);

				final int statusCode = response.getStatusLine().getStatusCode();
				// Any status other than 200 returns null after the body is consumed, which frees
				// the connection.
				if (statusCode != HttpStatus.SC_OK) {
					Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + prefix + url);
					final HttpEntity errorEntity = response.getEntity();
					if (errorEntity != null) {
						errorEntity.consumeContent();
					}

					return null;
				}

				// A null entity skips this block and ends in the null result.
				if (statusCode == 200) {
					final HttpEntity entity = response.getEntity();
					if (entity != null) {
						InputStream inputStream = null;
						OutputStream outputStream = null;
						try {
							inputStream = entity.getContent();
							// The whole body is buffered in memory in 4 KB reads, because the same
							// bytes are written to the file and then decoded.
							ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
							outputStream = new BufferedOutputStream(dataStream, IO_BUFFER_SIZE);

							byte[] buffer = new byte[IO_BUFFER_SIZE];
							int read;

							while ((read = inputStream.read(buffer)) != -1) {
								outputStream.write(buffer, 0, read);
							}

							outputStream.flush();
							final byte[] data = dataStream.toByteArray();
							// download() reads this same file, so later calls for this id load it
							// without a request.
							File file = CommonAndroidMethods.getFile(context, url);
							FileOutputStream fw = new FileOutputStream(file);
							try {
								fw.write(data);
							} finally {
								fw.close();
							}

							downloadedDrawable = createDataFromByteArray(data);

						} finally {
							if (inputStream != null) {
								inputStream.close();
							}
							if (outputStream != null) {
								outputStream.close();
							}
							entity.consumeContent();
						}
						return downloadedDrawable;
					}
				}
			} catch (IOException e) {
				// Each failure aborts the request to release its connection, is logged, and ends
				// in a null result.
				getRequest.abort();
				Log.w(LOG_TAG, "I/O error while retrieving bitmap from " + url, e);
			} catch (IllegalStateException e) {
				getRequest.abort();
				Log.w(LOG_TAG, "Incorrect URL: " + url);
			} catch (Exception e) {
				getRequest.abort();
				Log.w(LOG_TAG, "Error while retrieving bitmap from " + url, e);
			}
			downloadedDrawable = null;
		}
		return downloadedDrawable;

	}

	abstract B createDataFromByteArray(byte[] data);

	abstract B getBitmapFromFile(File file) throws FileNotFoundException;

	abstract BitmapDownloaderTask<B, D, T> getBitmapDownloaderTask(D imageView);

	abstract T createTemporal(BitmapDownloaderTask<B, D, T> bitmapDownloaderTask);

	abstract void setResult(D imageView, B bitmapDrawable);

	abstract void setInProgress(D imageView, T bitmapDrawable);

	abstract void setViewNoDownload(D imageView);

	abstract SoftReference<B> getFromSoftBitmapCache(String url);

	abstract void storeIntoSoftBitmap(String url, SoftReference<B> bitmapReference);

	abstract void clearSoftBitmapCache();

	abstract void removeFromSoftBitmapCache(String url);

	/*********************************************************************
	 * CACHE CLEAR METHODS
	 *********************************************************************/

	public void clearCache() {

		synchronized (sHardBitmapCache) {
			sHardBitmapCache.clear();
		}
		clearSoftBitmapCache();

	}

	/**
	 * Allows possible garbage collection of the inner Bitmap object once the
	 * Bitmap is no longer referenced elsewhere
	 */
	private void resetPurgeTimer() {
		purgeHandler.removeCallbacks(purger);
		// Removing first keeps a single pending purge, 10 seconds after the latest call.
		purgeHandler.postDelayed(purger, DELAY_BEFORE_PURGE);
	}

	/**
	 * new Handler() binds to the Looper of the constructing thread, so the purge runs on that
	 * thread, which must have a Looper.
	 */
	private final Handler purgeHandler = new Handler();

	private final Runnable purger = new Runnable() {
		@Override
		public void run() {
			clearCache();
		}
	};


}
