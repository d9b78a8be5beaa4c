/*
 * Shows a list of items for choosing one: each row has the item's name, a checkbox that may be
 * hidden and, when useImage is set, an image. The constructor builds a parallel list of Entry
 * objects that marks the item whose id equals selectedId, and shows the screen at once if it is a
 * Dialog. A checkbox click marks its Entry, clears every other Entry, redraws the list and passes
 * the selected item to screen.selectionDone. If that call returns true and the screen is a Dialog,
 * the dialog is dismissed.
 */
package hu.obratix.android.view.generic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.DocumentDownloaderVO;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.ListItem;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SimpleSelectAdapter.
 * 
 * @param <T>
 *            the generic type
 */
public class SimpleSelectAdapter<T extends ListItem> extends
        ArrayAdapter<T> {
	/**
	 * Instantiates a new simple select adapter.
	 * 
	 * @param context
	 *            the context
	 * @param screen
	 *            the screen
	 * @param allItem
	 *            the all item
	 * @param selectedId
	 *            the selected id
	 * @param useImage
	 *            the use image
	 * @param showCheckbox
	 *            the show checkbox
	 */
	public SimpleSelectAdapter(final Context context,
	        final SingleselectScreen<T> screen, final List<T> allItem,
	        final Long selectedId, final Boolean useImage,
	        final boolean showCheckbox) {
		// Supplies a new ImageDownloader that fetches option-icon sized images.
		this(context, screen, allItem, selectedId, useImage,
		        new ImageDownloader(context, ImageSize.OPTION_ICON),
		        showCheckbox);
	}

	/**
	 * Instantiates a new simple select adapter.
	 * 
	 * @param context
	 *            the context
	 * @param screen
	 *            the screen
	 * @param allItem
	 *            the all item
	 * @param selectedId
	 *            the selected id
	 * @param useImage
	 *            the use image
	 * @param imageDownloader
	 *            the image downloader
	 * @param showCheckbox
	 *            the show checkbox
	 */
	public SimpleSelectAdapter(final Context context,
	        final SingleselectScreen<T> screen, final List<T> allItem,
	        final Long selectedId, final Boolean useImage,
	        final ImageDownloader imageDownloader, final boolean showCheckbox) {
		// useImage is unboxed here, so a null Boolean throws NullPointerException; getView chooses
		// the layout by the same test.
		super(context, useImage ? R.layout.select_list_item_with_image
		        : R.layout.select_list_item_text_only, allItem);
		for (T i : allItem) {
			// Equality uses the item's id object, so a null selectedId marks no entry, while
			// several items with that id would all start selected.
			entryList.add(new Entry<T>(i, i.getId().equals(selectedId)));
		}
		this.useImage = useImage;
		this.context = context;
		this.screen = screen;
		this.showCheckbox = showCheckbox;
		this.imageDownloader = imageDownloader;
		// Showing happens as soon as the adapter exists, so a dialog screen becomes visible while
		// it is still building its list.
		if (this.screen instanceof Dialog) {
			((Dialog) this.screen).show();
		}
	}

	/**
	 * The Class ViewHolder.
	 */
	public static class ViewHolder {
		
		/** The entry name. */
		public TextView entryName;
		
		/** The checkbox. */
		public CheckBox checkbox;
		
		/** The entry image. */
		public ImageView entryImage;
	}

	/**
	 * Pairs an item with its selection flag; the click listener and deSelectOthers change the
	 * flag.
	 */
	static class Entry<T extends ListItem> {
		T item;
		boolean selected;

		public Entry(final T item, final boolean selected) {
			this.item = item;
			this.selected = selected;
		}
	}

	private SingleselectScreen<T> screen;

	/**
	 * getView reads this list by adapter position, so it must keep the same length and order as
	 * the items given to the superclass.
	 */
	private List<Entry<T>> entryList = new ArrayList<Entry<T>>();

	private boolean showCheckbox;

	private Context context;

	private Boolean useImage;

	private ImageDownloader imageDownloader;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View convertView,
	        final ViewGroup parent) {
		View v = convertView;
		Entry<T> entry = entryList.get(position);

		if (v == null) {
			LayoutInflater inflator =
			        ((Activity) getContext()).getLayoutInflater();
			ViewHolder viewHolder = new ViewHolder();
			v = inflator.inflate(useImage ? R.layout.select_list_item_with_image
			        : R.layout.select_list_item_text_only, null);
			viewHolder.entryName = (TextView) v
			        .findViewById(R.id.provider_name);
			viewHolder.checkbox = (CheckBox) v.findViewById(R.id.check);
			// Visibility is set only when a row is created, which is enough because showCheckbox
			// never changes after construction.
			if (showCheckbox) {
				viewHolder.checkbox.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkbox.setVisibility(View.GONE);
			}
			// The listener is attached once per row view and finds its Entry through the checkbox
			// tag, so the tag must be refreshed whenever the row is rebound.
			viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					Entry<T> entry = (Entry<T>) v.getTag();
					((CheckBox) v).setChecked(true);
					entry.selected = true;
					// Clearing the others first leaves exactly one selected entry for
					// selectionDone to find.
					deSelectOthers(entry);
					selectionDone();
				}
			});
			viewHolder.entryName.setText(entry.item.getName());
			viewHolder.checkbox.setChecked(entry.selected);
			bindImage(v, viewHolder, entry);
			// The row tag holds the ViewHolder and the checkbox tag holds the Entry.
			v.setTag(viewHolder);

			viewHolder.checkbox.setTag(entry);
		} else {
			((ViewHolder) v.getTag()).entryName.setText(entry.item.getName());
			((ViewHolder) v.getTag()).checkbox.setChecked(entry.selected);
			((ViewHolder) v.getTag()).checkbox.setTag(entry);
			// entryImage is filled in only by bindImage, so rows that never showed an image have
			// none. Clearing it stops a recycled row from showing the previous item's image.
			if (((ViewHolder) v.getTag()).entryImage != null) {
				((ViewHolder) v.getTag()).entryImage.setImageDrawable(null);
			}
			bindImage(v, (ViewHolder) v.getTag(), entry);
		}

		return v;

	}

	/**
	 * Works only when images are on, the item is an ExtendedListItemVO and a downloader exists. A
	 * Drawable tag wins over a Drawable value; for example, if both are Drawables, the tag is
	 * shown. A DocumentDownloaderVO tag starts a download by its server and local ids.
	 */
	private void bindImage(final View v, final ViewHolder viewHolder,
	        final Entry<T> entry) {
		if (useImage && entry.item instanceof ExtendedListItemVO
		        && imageDownloader != null) {
			viewHolder.entryImage = (ImageView) v
			        .findViewById(R.id.item_image);
			ExtendedListItemVO item = (ExtendedListItemVO) entry.item;
			if (item.getTag() instanceof Drawable) {
				viewHolder.entryImage.setImageDrawable(((Drawable) item
				        .getTag()));
			} else if (item.getValue() instanceof Drawable) {
				viewHolder.entryImage.setImageDrawable(((Drawable) item
				        .getValue()));
			} else if (item.getTag() instanceof DocumentDownloaderVO) {
				DocumentDownloaderVO documentIds =
				        (DocumentDownloaderVO) item.getTag();
				if (documentIds != null) {
					imageDownloader.download("" + documentIds.getServerId(),
					        documentIds.getLocalId(),
					        viewHolder.entryImage);
				}
			}
		}
	}

	/**
	 * Scans every entry; if several were selected the last one wins, and null is passed when none
	 * is selected.
	 */
	private void selectionDone() {
		T ret = null;
		for (Entry<T> e : entryList) {
			if (e.selected) {
				ret = e.item;
			}
		}
		boolean success = screen.selectionDone(ret);
		if (success && screen instanceof Dialog) {
			((Dialog) screen).dismiss();
		}
	}

	/**
	 * Compares entries by reference, then notifyDataSetChanged redraws the rows so the other
	 * checkboxes show unchecked.
	 */
	private void deSelectOthers(final Entry<T> entry) {
		for (Entry<T> t : entryList) {
			if (t != entry && t.selected) {
				t.selected = false;
			}
		}
		this.notifyDataSetChanged();
	}
}
