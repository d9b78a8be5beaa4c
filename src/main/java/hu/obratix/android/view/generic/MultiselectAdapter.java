/*
 * List adapter for a checkbox list of ListItem objects. It keeps its own Entry per item holding
 * the checked state, so the selection survives row recycling, and it reports the checked ids to a
 * MultiselectScreen. Rows can also show an image: a Drawable or a downloaded document from an
 * ExtendedListItemVO, or a photo when the item has one. The screen drives the adapter through
 * selectAll and selectionDone, and the adapter calls selectCheckAll back when a row is unchecked.
 * If the screen is a Dialog, the adapter shows it on construction and dismisses it after an
 * accepted selection.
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
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.DocumentDownloaderVO;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.intf.HasPhoto;
import hu.obratix.core.intf.ListItem;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.ArrayList;
import java.util.List;

public class MultiselectAdapter<T extends ListItem>
        extends
        ArrayAdapter<T> {
    /**
     * Row views are cached on the inflated view's tag so recycled rows skip findViewById.
     * entryImage is filled only when one of the image paths applies.
     */
    public static class ViewHolder {
	public CheckBox checkbox;
	public TextView entryName;
	public ImageView entryImage;
    }

    private Context context;
    /**
     * One Entry per item, in the same order as the list passed in, so a position indexes both.
     */
    private List<Entry<T>> entryList = new ArrayList<Entry<T>>();

    private Boolean mustSelectMinOne;
    private Boolean useImage;
    private ImageDownloader imageDownloader;
    private MultiselectScreen<T> screen;

    /**
     * Uses a downloader sized for option icons.
     */
    public MultiselectAdapter(Context context, MultiselectScreen<T> screen,
	    List<T> allItem, List<Long> selectedItemIds,
	    Boolean mustSelectMinOne, Boolean useImage) {
	this(context, screen, allItem, selectedItemIds, mustSelectMinOne,
	     useImage, new ImageDownloader(context,
	                                   ImageSize.OPTION_ICON));
    }

    public MultiselectAdapter(Context context, MultiselectScreen<T> screen,
	    List<T> allItem, List<Long> selectedItemIds,
	    Boolean mustSelectMinOne, Boolean useImage,
	    ImageDownloader imageDownloader) {
	// The layout id given to ArrayAdapter is the same one getView inflates for the chosen image
	// mode.
	super(context,
	        useImage ? R.layout.select_list_item_with_image
	            : R.layout.select_list_item_text_only,
	        allItem);
	// An item starts checked when its id is in selectedItemIds. For ids [3, 7], only the items
	// whose getId() is 3 or 7 start checked.
	for (T t : allItem) {
		entryList.add(new Entry<T>(t, selectedItemIds.contains(t.getId())));
	}
	this.mustSelectMinOne = mustSelectMinOne;
	this.useImage = useImage;
	this.context = context;
	this.screen = screen;
	this.imageDownloader = imageDownloader;
	// A Dialog screen is shown as soon as its adapter exists.
	if (this.screen instanceof Dialog) {
	    ((Dialog) this.screen).show();
	}
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	// Row state comes from entryList rather than from the view, so a recycled row is rebound from
	// its entry.
	final Entry<T> entry = entryList.get(position);
	View view;
	// New row: inflate it, attach the listeners once, then bind the entry.
	if (convertView == null) {
	    LayoutInflater inflator = ((Activity) getContext())
	            .getLayoutInflater();
	    final ViewHolder viewHolder = new ViewHolder();
	    view = inflator.inflate(useImage
	                                ? R.layout.select_list_item_with_image
	                                : R.layout.select_list_item_text_only,
	                            null);
	    viewHolder.entryName = (TextView) view
		    .findViewById(R.id.provider_name);
	    viewHolder.checkbox = (CheckBox) view.findViewById(R.id.check);

	    // The listener reads the entry from the checkbox tag instead of capturing it, because the
	    // tag is replaced each time the row is reused for another position.
	    viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		    Entry<T> entry = (Entry<T>) v.getTag();
		    boolean b = ((CheckBox) v).isChecked();
		    entry.selected = b;
		    // Unchecking any row means not every row is selected, so the select-all box is
		    // cleared. Checking a row here does not set the box again.
		    if (!b) {
			screen.selectCheckAll(false);
		    }
		}
	    });

	    // Tapping the name toggles the checkbox through performClick, so the checkbox listener
	    // updates the entry.
	    viewHolder.entryName.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		    viewHolder.checkbox.performClick();
		}
	    });

	    viewHolder.entryName.setText(entry.item.getName());
	    viewHolder.checkbox.setChecked(entry.selected);
	    if (useImage) {
		bindImage(view, viewHolder, entry);
		// A photo from HasPhoto is fetched after bindImage and loads into the same item_image
		// view.
		if (entry.item instanceof HasPhoto) {
		    if(imageDownloader != null){
			final HasPhoto hasPhotoItem = (HasPhoto) entry.item;
			viewHolder.entryImage = (ImageView) view.findViewById(R.id.item_image);
			imageDownloader.downloadDocument(hasPhotoItem.getPhoto(), viewHolder.entryImage);
			viewHolder.entryImage.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View v) {
				viewHolder.checkbox.performClick();
			    }
			});
		    }
		}
	    }
	    // The holder is kept on the row view and the entry on the checkbox; both tags are read
	    // back when the row is reused.
	    view.setTag(viewHolder);
	    viewHolder.checkbox.setTag(entry);
	}
	else {
	    // Reused row: only the text, the check state and the entry tag are rebound. The listeners
	    // set when the row was built keep working because they read the tag.
	    view = convertView;
	    final ViewHolder vh = (ViewHolder) view.getTag();
	    vh.entryName.setText(entry.item.getName());
	    vh.checkbox.setChecked(entry.selected);
	    vh.checkbox.setTag(entry);

	    if (useImage) {
		bindImage(view, vh, entry);
	    }

	    if (entry.item instanceof HasPhoto) {
	    	if(imageDownloader != null){
			    final HasPhoto hasPhotoItem = (HasPhoto) entry.item;
			    imageDownloader.downloadDocument(hasPhotoItem.getPhoto(), vh.entryImage);
	    	}
	    }
	}

	return view;
    }

    /**
     * Picks the image source in this order: a Drawable tag, a Drawable value, then a
     * DocumentDownloaderVO tag downloaded by server id (as a string) and local id. Items that are
     * not ExtendedListItemVO, or a null downloader, leave the image untouched.
     */
    private void bindImage(View view, ViewHolder viewHolder, Entry<T> entry) {
	if (entry.item instanceof ExtendedListItemVO) {
	    if(imageDownloader != null){
		viewHolder.entryImage = (ImageView) view
			.findViewById(R.id.item_image);
		ExtendedListItemVO<?, ?> item = (ExtendedListItemVO<?, ?>) entry.item;
		if (item.getTag() instanceof Drawable) {
		    viewHolder.entryImage
			    .setImageDrawable((Drawable) item
			        .getTag());
		}
		else if (item.getValue() instanceof Drawable) {
		    viewHolder.entryImage
			    .setImageDrawable((Drawable) item
			        .getValue());
		}
		else if (item.getTag() instanceof DocumentDownloaderVO) {
		    DocumentDownloaderVO documentIds = (DocumentDownloaderVO) item
			    .getTag();
		    if (documentIds != null) {
			imageDownloader
				.download("" + documentIds.getServerId(),
				          documentIds.getLocalId(),
				          viewHolder.entryImage);
		    }
		}
	    }
	}
    }

    /**
     * Collects the ids of checked entries in list order. With mustSelectMinOne set and nothing
     * checked, it only shows a notice and keeps the screen open. Otherwise it passes the ids on
     * and dismisses a Dialog screen.
     */
    public void selectionDone() {
	List<Long> ret = new ArrayList<Long>();
	for (Entry<T> e : entryList) {
	    if (e.selected) {
		ret.add(e.item.getId());
	    }
	}

	if (ret.size() == 0 && mustSelectMinOne) {
	    DialogUtil.showNotification(context,
	                                context.getText(R.string.msg_need_choose)
	                                        .toString());
	}
	else {
	    screen.selectionDone(ret);
	    if (screen instanceof Dialog) {
		((Dialog) screen).dismiss();
	    }
	}

    }

    public void selectAll(boolean checked) {
	for (int i = 0; i < entryList.size(); i++) {
	    entryList.get(i).selected = checked;
	}
	// notifyDataSetChanged redraws the visible rows so their checkboxes pick up the new entry
	// state.
	notifyDataSetChanged();
    }

    @Override
    public int getCount() {
	return entryList == null ? 0 : entryList.size();
    }

    /**
     * Pairs an item with its checked state; the state lives here, not in the row view.
     */
    static class Entry<T extends ListItem> {
	T item;
	boolean selected;

	public Entry(T item, boolean selected) {
	    this.item = item;
	    this.selected = selected;
	}
    }

}
