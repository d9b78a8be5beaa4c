package hu.obratix.android.view.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import hu.obratix.android.util.DisplayMode;
import hu.obratix.core.enumeration.ImageSize;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * Adapter displaying image files in grid or gallery views. Scaled bitmaps are
 * cached by file name.
 * 
 */
public class ImageFileAdapter extends BaseAdapter {
	
	/**
	 * Instantiates a new image file adapter.
	 * 
	 * @param ctx
	 *            the ctx
	 * @param fileNames
	 *            the file names
	 * @param displayMode
	 *            the display mode
	 */
	public ImageFileAdapter(Context ctx, String[] fileNames,
	        DisplayMode displayMode) {
		super();
		this.ctx = ctx;
		// Each path is wrapped in a File once; positions index this array.
		files = new File[fileNames.length];
		for (int i = 0; i < fileNames.length; i++) {
			files[i] = new File(fileNames[i]);
		}
		this.displayMode = displayMode;
	}

	/** The bitmap cache. */
	private HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

	/**
	 * getCount.
	 * 
	 * @return the count
	 */
	public int getCount() {
		return files.length;
	}

	/**
	 * getItem.
	 * 
	 * @param position
	 *            the position
	 * @return the item
	 */
	public Object getItem(int position) {
		return files[position];
	}

	/**
	 * getItemId.
	 * 
	 * @param position
	 *            the position
	 * @return the item id
	 */
	public long getItemId(int position) {
		return 0l;
	}

	/**
	 * Get a View that displays the image at the specified position in the data
	 * set. You can either create a View manually or inflate it from an XML
	 * layout file. When the View is inflated, the parent View (GridView,
	 * ListView...) will apply layout parameters defined in the cell's layout
	 * file. You can control whether the layout parameters are applied using the
	 * attachToRoot parameter of the
	 * {@link android.view.LayoutInflater#inflate(int, android.view.ViewGroup, boolean)}
	 * method.
	 * 
	 * @param position
	 *            The position of the item within the adapter's data set of the
	 *            item whose view we want.
	 * @param convertView
	 *            The old view to reuse, if possible. Note: You should check
	 *            that this view is non-null and of an appropriate type before
	 *            using. If it is not possible to convert this view to display
	 *            the correct data, this method can create a new view.
	 * @param parent
	 *            The parent that this view will eventually be attached to
	 * @return A view corresponding to the data at the specified position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(ctx);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The cache is keyed by file name only, so files with the same name in different
		// directories share one entry.
		Bitmap bitmap = bitmapCache.get(files[position].getName());
		if (bitmap == null) {
			bitmap = getFileBitmap(position);
		}
		imageView.setImageBitmap(bitmap);
		// Sets the file's modification time to now each time it is shown.
		files[position].setLastModified(new Date().getTime());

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

	/**
	 * Gets the file bitmap.
	 * 
	 * @param position
	 *            the position
	 * @return the file bitmap
	 */
	private Bitmap getFileBitmap(int position) {

		// Get the size of device's view port and resize bitmap as necessary

		WindowManager man =
		        (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		Display disp = man.getDefaultDisplay();
		int screen_width = disp.getWidth();
		int screen_height = disp.getHeight();
		int rw;

		// rw is the shorter side and rh the longer, so the size lookup ignores orientation. Both
		// 1280x720 and 720x1280 give rw=720, rh=1280.
		if (screen_width > screen_height) {
			rw = screen_height;
		} else {
			rw = screen_width;
		}
		int rh = screen_width > screen_height ? screen_width : screen_height;
		ImageSize dims = ImageSize.getByDimensions(rw, rh);

		int card_width = dims.getWidth();
		int card_height = dims.getHeight();

		// Grid cells are a third of the size, using integer division: 480x800 becomes 160x266.
		if (displayMode.equals(DisplayMode.GRID_MODE)) {
			card_width = card_width / 3;
			card_height = card_height / 3;
		}
		// A file that does not decode yields no bitmap. Scaling ignores aspect ratio, and filtering is off.
		Bitmap decoded = BitmapFactory.decodeFile(files[position].getAbsolutePath());
		if (decoded == null) {
			return null;
		}
		Bitmap bitmap =
		        Bitmap.createScaledBitmap(decoded, card_width, card_height,
		                false);
		bitmapCache.put(files[position].getName(), bitmap);

		return bitmap;
	}

	/**
	 * Clear cache.
	 */
	public void clearCache() {
		// Redraws so visible images are decoded again from disk.
		bitmapCache.clear();
		this.notifyDataSetChanged();
	}

	/**
	 * Drop from cache.
	 * 
	 * @param fileName
	 *            the file name
	 */
	public void dropFromCache(String fileName) {
		// The key is the bare file name, without the directory.
		bitmapCache.remove(fileName);
		this.notifyDataSetChanged();
	}

	/** The file array. */
	private java.io.File files[];

	/** The ctx. */
	private Context ctx;

	/** The display mode. */
	private DisplayMode displayMode;
}
