package hu.obratix.android.view.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.ListItem;

import java.util.List;

/**
 * A simple array adapter in order to represent an array a vertical list
 */
public class GenericElementAdapter<I extends ListItem> extends
        ArrayAdapter<I> {

	/**
	 * Instantiates a new generic element adapter.
	 * 
	 * @param context
	 *            the context
	 * @param container
	 *            the container
	 * @param textViewResourceId
	 *            the text view resource id
	 * @param listElemName
	 *            the list elem name
	 */
	public GenericElementAdapter(final Activity context,
	        final ListContainer<I> container, final int textViewResourceId,
	        final List<I> listElemName) {
		// getCount and getItem read this list directly.
		super(context, textViewResourceId, listElemName);
		this.container = container;
		this.list = listElemName;
		// The container's downloader is used when present. A list-icon downloader is created only
		// when the container returns null.
		imageDownloader = container.getImageDownloader();
		if (imageDownloader == null) {
			imageDownloader =
			        new ImageDownloader(context, ImageSize.LIST_ICON);
		}
	}

	/** The container. */
	private ListContainer<I> container;
	
	/** The list. */
	private List<I> list;

	private ImageDownloader imageDownloader;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return list.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getItem(int)
	 */
	@Override
	public I getItem(final int index) {
		return list.get(index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View convertView,
	        final ViewGroup parent) {
		// The container builds the whole row and receives this adapter's downloader.
		I item = getItem(position);
		return container.getView(position, item, convertView, parent,
		        this.imageDownloader);
	}
}
