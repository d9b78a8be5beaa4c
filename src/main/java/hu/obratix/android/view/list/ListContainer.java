/*
 * Callback contract through which the list adapter gets the rendered view for each row and an
 * optional image downloader.
 */
package hu.obratix.android.view.list;

import android.view.View;
import android.view.ViewGroup;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.core.intf.ListItem;

public interface ListContainer<I extends ListItem> {
	public ImageDownloader getImageDownloader();
	public View getView(int position, I item, View convertView, ViewGroup viewGroup, ImageDownloader imageDownloader);
}
