/*
 * Background task that downloads a result for a URL through an HttpDownloader, caches it, and
 * delivers it to a target that is held only weakly. The result is set only if the target is still
 * linked to this task in CORRECT mode, which prevents a late, stale download from overwriting a
 * newer one.
 */
package hu.obratix.android.http;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

class BitmapDownloaderTask<B, D, T> extends AsyncTask<String, Void, B> {
    private String url;
    /**
     * A weak reference, so a pending download does not keep the target alive.
     */
    private final WeakReference<D> imageViewReference;
    private HttpDownloader<B, D, T> downloader;

    public BitmapDownloaderTask(final D imageView, final HttpDownloader<B, D, T> downloader) {
        this.downloader = downloader;
        imageViewReference = new WeakReference<D>(imageView);
    }

    @Override
    protected B doInBackground(final String... params) {
        // Only the first parameter is used; it is stored for getUrl and for the cache key.
        url = params[0];
        return downloader.downloadBitmap(getUrl());
    }

    @Override
    protected void onPostExecute(B bitmap) {
        if (isCancelled()) {
            // A cancelled task still reaches the cache and delivery steps below, but with a null
            // result.
            bitmap = null;
        }

        downloader.addBitmapToCache(getUrl(), bitmap);

        if (imageViewReference != null) {
            D imageView = imageViewReference.get();
            // Asks the downloader which task is currently linked to the target; a newer request
            // replaces this link.
            BitmapDownloaderTask<B, D, T> bitmapDownloaderTask = downloader.getBitmapDownloaderTask(imageView);
            // Change bitmap only if this process is still associated with it
            // Or if we don't use any bitmap to task association
            // (NO_DOWNLOADED_DRAWABLE mode)
            if ((this == bitmapDownloaderTask) || (downloader.mode != HttpDownloader.Mode.CORRECT)) {
                downloader.setResult(imageView, bitmap);
            }
        }
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }
}
