/*
 * Displays a list of document ids as images, creating a new ImageView for each row and having
 * ImageDownloader fetch the image for that document id. The display mode sets two things: the
 * image size requested, which is normal images in gallery mode and list icons otherwise, and
 * whether each view fills its parent or wraps its content.
 */
package hu.obratix.android.view.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DisplayMode;
import hu.obratix.core.enumeration.ImageSize;

import java.util.List;

/**
 * The Class ImageBitmapAdapter.
 * 
 */
public class ImageBitmapAdapter extends BaseAdapter {
	
	/**
	 * Instantiates a new image bitmap adapter.
	 * 
	 * @param ctx
	 *            the ctx
	 * @param documents
	 *            the documents
	 * @param displayMode
	 *            the display mode
	 */
	public ImageBitmapAdapter(Context ctx, List<Long> documents,
	        DisplayMode displayMode) {
		super();
		this.ctx = ctx;
		this.documents = documents;
		this.displayMode = displayMode;

		// Any other mode, including null, gets thumbnail-sized downloads.
		if (displayMode == DisplayMode.GALLERY_MODE) {
			// gallery mode: normal sized images
			this.imageDownloader =
			        new ImageDownloader(ctx, ImageSize.NORMAL_IMAGE);

		} else {
			// thumbnail mode!
			this.imageDownloader =
			        new ImageDownloader(ctx, ImageSize.LIST_ICON);
		}
	}

	public int getCount() {
		return documents.size();
	}

	public Object getItem(int position) {
		return documents.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so the ids do not tell rows apart.
		return 0l;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a fresh ImageView.
		ImageView imageView = new ImageView(ctx);
		Long docId = documents.get(position);

		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		// The download is requested for the new view before its layout parameters and background
		// are set.
		imageDownloader.downloadDocument(docId, imageView);

		if (displayMode == DisplayMode.GALLERY_MODE) {
			imageView.setLayoutParams(new AbsListView.LayoutParams(
			        ViewGroup.LayoutParams.MATCH_PARENT,
			        ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			imageView.setLayoutParams(new AbsListView.LayoutParams(
			        ViewGroup.LayoutParams.WRAP_CONTENT,
			        ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		imageView.setBackgroundColor(Color.BLACK);

		return imageView;
	}

	private DisplayMode displayMode;

	private ImageDownloader imageDownloader;

	/** The ctx. */
	private Context ctx;
	
	/** The documents. */
	private List<Long> documents;

}
