/*
 * Each row shows a photo, a name or address, and a distance. The order follows the device
 * location. onCreateImpl passes the injected presenter and a new model to the base list, then
 * builds a MapUtil. MapUtil answers getOwnLocation and reports moves to onLocationChanged. A large
 * enough move makes the presenter re-sort the model's sub-list and redraws the view. A long press
 * opens an options dialog, and choosing the first option removes the selected address through the
 * presenter.
 */
package hu.obratix.modules.institution.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.generic.SimpleSelectDialog;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.core.vo.ListItemVO;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.poi.client.ObratixLocationListener;
import hu.obratix.modules.poi.client.MapUtil;
import hu.obratix.modules.poi.client.PoiDetailView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Favourite-address list showing each entry's distance. It implements ObratixLocationListener so
 * the presenter can read the own location and MapUtil can report moves.
 */
public class AddressListFragment extends ListAndFilterFragment<InstitutionListItemVO, AddressListFilter> implements ObratixLocationListener {

	@Inject
	protected AddressListPresenter presenter;
	private MapUtil mapUtil;
	/**
	 * The same map instance, together with bitmapMap, is handed to every row's
	 * InstitutionListItemView.init, so all rows share it.
	 */
	private HashMap<Long, CardTemplate> cardTemplateMap = new HashMap<Long, CardTemplate>();
	private Bitmap fav = null;
	private HashMap<Long, Bitmap> bitmapMap = new HashMap<Long, Bitmap>();

	public AddressListFragment() {
		super(R.id.main_list, R.layout.poi_list_item);
	}
	
	void initBitmaps() {
		if (fav == null) {
			fav = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.favorite_bg); 
		}
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		initBitmaps();
		setDisplayRowImage(true);
		afterOnCreate(R.layout.address_list_and_filter_fragment, getListPresenter(), new ListAndFilterModel<InstitutionListItemVO, AddressListFilter>());
		// MapUtil is created only here, after afterOnCreate. getOwnLocation and setExtraFields
		// therefore rely on onCreateImpl having run. onResumeImpl and onStop check for null
		// instead.
		mapUtil = new MapUtil(this);
	}


	@Override
	protected IListAndFilterPresenter<InstitutionListItemVO, AddressListFilter> getListPresenter() {
		return presenter;
	}
	

	@Override
	public void itemSelected() {
		Intent intent = new Intent(getActivity(), PoiDetailView.class);
		// A selected item must be set before this runs, or getId() throws NullPointerException.
		intent.putExtra("ListAndFilterFragment_id", model.getSelectedItem().getId());
		startActivity(intent);
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	protected Integer resourceDisplayedWhenEmptyList() {
		return R.string.address_list_info;
	}

	@Override
	protected void setItemImage(ImageView image, InstitutionListItemVO item, ImageDownloader imageDownloader) {
		// Only the item is checked for null, and getPoi() is assumed non-null. With no photo,
		// nothing is set and the view is left as it was.
		if (item != null && item.getPoi().getPhoto() != null) {
			imageDownloader.downloadDocument(item.getPoi().getPhoto(), image);
		}
	}
	
	@Override
	protected void onItemImageClick() {
		InstitutionListItemVO selectedItem = model.getSelectedItem();
		if (selectedItem != null) {
			mapUtil.showPlaceOnMap(selectedItem, selectedItem.getName());
		}
	}
	
	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, InstitutionListItemVO item) {
	}

	@Override
	public void itemLongClick(View view) {
		final String[] option_texts = getResources().getStringArray(R.array.user_address_options_texts);
		List<ListItemVO> items = makeItemsList(option_texts);
		// selectionDone returns true for any choice. Only a choice whose text equals the first
		// option string removes the address. An SQLException from the removal is passed to
		// ObratixExceptionHandler with the activity.
		new SimpleSelectDialog<ListItemVO>(parent, R.string.title_option_dialog, items, null, true) {
			@Override
				public boolean selectionDone(ListItemVO selectedItem) {
				if (selectedItem.getName().equals(option_texts[0])) {
					try {
						presenter.removeAddress();
					} catch (SQLException e) {
						ObratixExceptionHandler.handle(AddressListFragment.this.getActivity(), e, null);
					}
				}
				return true;
			}
		};
	}

	/**
	 * Ids are the array positions 0, 1, 2 and so on, so the third option gets id 2.
	 */
	private List<ListItemVO> makeItemsList(final String[] texts) {
		List<ListItemVO> items = new ArrayList<ListItemVO>();
		Long listElementId = 0L;
		for (String res : texts) {
			ListItemVO item = new ListItemVO();
			item.setId(listElementId);
			item.setName(res);
			items.add(item);
			listElementId++;
		}
		return items;
	}

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<BaseFragment.FragmentEvent>();
	}
	
	@Override
	protected void setItemName(TextView itemName, InstitutionListItemVO item) {
		if (item != null) {
			String s;
			// The name is shown when isDisplayName() is true. Otherwise the POI address is shown,
			// falling back to the name when the POI or its address is null.
			if (isDisplayName())
				s = item.getName();
			else if (item.getPoi() != null && item.getPoi().getAddress() != null)
				s = item.getPoi().getAddress();
			else
				s = item.getName();
			// A trailing space is appended before the text is wrapped as a Spannable. No spans are
			// added here.
			s = s + " ";
			Spannable wordtoSpan = new SpannableString(s);
			itemName.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
		}
	}

	@Override
	protected void setExtraFields(View view, InstitutionListItemVO address, int position) {
		if (address != null) {
			TextView poi_item_address = (TextView) view.findViewById(R.id.poi_item_address);
			poi_item_address.setText(address.getAddress());

			TextView distance = (TextView) view.findViewById(R.id.distance);
			// A null distance hides the label. Otherwise the Double's text plus " km" is shown, so
			// 1.25 becomes "1.25 km".
			Double dist = mapUtil.getDistance(address.getPoi());
			if (dist != null) {
				distance.setVisibility(View.VISIBLE);
				String value = dist + " km";
				distance.setText(value);
			} else {
				distance.setVisibility(View.GONE);
			}
			
			LinearLayout distance_marker = (LinearLayout) view.findViewById(R.id.distance_marker);
			distance_marker.setOnClickListener(imageClickListener);
			
			InstitutionListItemView itemTextLayout = (InstitutionListItemView) view.findViewById(R.id.item_text_layout);
			// The row layout may lack the text layout. When it is present, it is initialised with
			// the favourite flag and the shared template and bitmap maps.
			if (itemTextLayout != null) {
				System.out.println(address.getPoi().getIsFavourite() + ":" + address.getPoi().getName());
				itemTextLayout.init(address, isDisplayFavorite(), cardTemplateMap, bitmapMap);
			}		

		}
	}

	@Override
	public void onResumeImpl() {
		// Any Throwable from the base resume is printed and swallowed, so mapUtil still resumes.
		try {
			super.onResumeImpl();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (mapUtil != null)
			mapUtil.onResume();
	}

	@Override
	public void onStop() {
		if (mapUtil != null) {
			mapUtil.onStop();
		}
		super.onStop();
	}

	@Override
	public Location getOwnLocation() {
		return mapUtil.getOwnLocation();
	}

	@Override
	public void onLocationChanged(Double dist) {
		// The list is re-sorted only when no distance is reported or the move exceeds 0.1. For
		// example, 0.05 leaves the list untouched, while 0.2 re-sorts and refreshes it.
		if (dist == null || dist > 0.1) {
			presenter.sortElements(((ListAndFilterModel<InstitutionListItemVO, AddressListFilter>) model).getSubList());
			refreshView();
		}
	}

}
