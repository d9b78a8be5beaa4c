/*
 * Shows a filterable, sortable list of institutions with distance, open status, category logos and
 * favourite marking, and links rows to the detail, map, navigation and feedback screens.
 * initComponentFromIntent builds the filter from the launch intent's extras; the injected
 * presenter then loads and filters items into the model that the row-binding callbacks read.
 * onCreateImpl loads card templates from the local database, keyed by category. These, plus a
 * bitmap cache shared by all rows, are handed to each InstitutionListItemView, so a decoded logo
 * is reused. MapUtil, created in onCreateView, supplies distances and the device's own location,
 * and is notified on resume and stop.
 */
package hu.obratix.modules.institution.client;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.error.ObratixExceptionHandler;
import hu.obratix.institution.vo.InstitutionListItemVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.vo.SorterOptions;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.poi.client.ObratixLocationListener;
import hu.obratix.modules.poi.client.MapUtil;
import hu.obratix.modules.poi.client.PlacesHelper;
import hu.obratix.modules.poi.client.PoiDetailView;
import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.poi.vo.PoiVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InstitutionListFragment extends ListAndFilterFragment<InstitutionListItemVO, InstitutionFilter> implements ObratixLocationListener {

    @Inject
    protected ILocalDb localDb;

    @Inject
    protected InstitutionListPresenter presenter;

    @Override
    protected IListAndFilterPresenter<InstitutionListItemVO, InstitutionFilter> getListPresenter() {
        return presenter;
    }

    /**
     * Created in onCreateView. setExtraFields, onFragmentEvent and getOwnLocation use it without a
     * null check, so they rely on the view having been created first.
     */
    private MapUtil mapUtil;
    /**
     * Set from the show_comment_button display flag in initComponentFromIntent.
     */
    protected boolean enableDetailComment = false;

    /**
     * Card templates keyed by category id, filled in onCreateImpl and passed to each row view to
     * look up its category logos. A later template with the same category replaces an earlier one.
     */
    private HashMap<Long, CardTemplate> cardTemplateMap = new HashMap<Long, CardTemplate>();

    private final View.OnClickListener openFilterListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Toggles the open-only flag. The icon and label are switched to the new state, then
            // the filter is updated and the presenter re-filters locally.
            boolean filterOn = !getModel().getFilter().isOpenOnly();
            open_filter.setImageResource(filterOn ? R.drawable.open_ikon : R.drawable.open_unknown_ikon);
            open_filter_label.setText(filterOn ? R.string.lbl_open_filter_on : R.string.lbl_open_filter_off);

            getModel().getFilter().setOpenOnly(filterOn);
            getPresenter().onLocalFilterChange();
        }
    };

    public InstitutionListFragment() {
        super(R.id.main_list, R.layout.poi_list_item);
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState){
        setDisplayRowImage(true);
        setDisplaysItemCount(true);
        afterOnCreate(R.layout.institution_list_and_filter_fragment, presenter,
                new ListAndFilterModel<InstitutionListItemVO, InstitutionFilter>());

        // A database failure only prints the stack trace; the list still loads, but rows then find
        // no templates and show no category logos.
        try {
            List<CardTemplate> queryForAll = localDb.getDaoImpl(CardTemplate.class).queryForAll();
            for (CardTemplate cardTemplate : queryForAll) {
                cardTemplateMap.put(cardTemplate.getCategory(), cardTemplate);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Integer resourceDisplayedWhenEmptyList() {
        return R.string.institution_list_empty;
    }

    @Override
    protected Integer resourceDisplayedInsufficientFilter() {
        return R.string.institution_list_no_filter;
    }

    private ImageView open_filter;
    private TextView open_filter_label;
    private ImageView proggress_image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBitmaps();
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mapUtil = new MapUtil(this);

        open_filter = (ImageView) view.findViewById(R.id.open_filter);
        open_filter_label = (TextView) view.findViewById(R.id.open_filter_label);

        open_filter.setOnClickListener(openFilterListener);

        proggress_image = (ImageView) view.findViewById(R.id.proggress_image);

        return view;
    }

    @Override
    public void onFragmentEvent(BaseFragment<?, ?> source, FragmentEvent eventType) {
        if (FragmentEvent.action_map.equals(eventType)) {
            // The map event shows the current filtered sub-list, titled with the filter title. The
            // navigate event routes to the coordinates of the selected item's POI.
            mapUtil.showPlaceListOnMap(model.getSubList(), presenter.getFilter().getTitle());
        } else if (FragmentEvent.goto_navigate.equals(eventType)) {
            PoiVO poi = model.getSelectedItem().getPoi();
            LatLng ll = new LatLng(poi.getLatitude(), poi.getLongitude());
            mapUtil.navigateToPoi(true, ll);
        }
    }

    @Override
    public void onLocationChanged(Double dist) {
        // Re-sorts only when the movement is unknown (null) or above 0.1. A change of 0.05 leaves
        // the order alone, while 0.2 triggers a sort and a refresh.
        if (dist == null || dist > 0.1) {
            presenter.sortElements(model.getSubList());
            refreshView();
        }
    }

    @Override
    public void itemSelected() {
        Intent intent = new Intent(getActivity(), PoiDetailView.class);
        // The detail screen receives only the selected item's id, under this key.
        intent.putExtra("ListAndFilterFragment_id", model.getSelectedItem().getId());
        startActivity(intent);
    }

    @Override
    public void initComponentFromIntent(Intent intent) {
        super.initComponentFromIntent(intent);

        // A fresh filter is built and set on the model even when the intent is null or carries no
        // filter extras, so any earlier filter is replaced.
        InstitutionFilter filter = new InstitutionFilter();

        if(intent != null){
            if(intent.hasExtra("ItemsListView_SORTER_OPTIONS")) {
                SorterOptions tmp = (SorterOptions) intent.getSerializableExtra("ItemsListView_SORTER_OPTIONS");
                model.setSorterOptions(tmp);
            }
            if(intent.hasExtra("ItemsListView_DISPLAY_FLAGS")) {
                List<DisplayFlag> flags = (List<DisplayFlag>) intent.getSerializableExtra("ItemsListView_DISPLAY_FLAGS");
                if (flags != null) {
                    // The display flags work by inverting: hide_favorites and hide_poi_name switch
                    // display off when present, while show_comment_button switches comments on.
                    setDisplayFavorite(! flags.contains(DisplayFlag.hide_favorites));
                    setDisplayName(! flags.contains(DisplayFlag.hide_poi_name));
                    enableDetailComment = flags.contains(DisplayFlag.show_comment_button);
                }
            }
            if(intent.hasExtra("CONTAINER_INSTITUTION_ID")) {
                // hasExtra guards this read, so getLong's default of 0 for a missing key is not
                // reached.
                Long parentInst = (Long) intent.getExtras().getLong("CONTAINER_INSTITUTION_ID");
                filter.setParentInstitution(parentInst);
            }
            if(intent.hasExtra("ItemsListView_FILTER_CITY")) {
                String city = (String) intent.getSerializableExtra("ItemsListView_FILTER_CITY");
                filter.setCity(city);
            }
            if(intent.hasExtra("ItemsListView_FILTER_CATEGORY_ID_LIST")) {
                List<Long> tmp = (List<Long>) intent.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
                filter.setCategories(tmp);
            }
            if(intent.hasExtra("ItemsListView_FILTER_TITLE")) {
                String tmp = (String) intent.getSerializableExtra("ItemsListView_FILTER_TITLE");
                filter.setTitle(tmp);
            }
        }

        model.setFilter(filter);
    }

    @Override
    protected void setItemImage(ImageView image, InstitutionListItemVO item, ImageDownloader imageDownloader) {
        // Rows without a photo leave the image view untouched.
        if (item.getPoi().getPhoto() != null) {
            imageDownloader.downloadDocument(item.getPoi().getPhoto(), image);
        }
    }

    @Override
    protected void setItemBackground(LinearLayout menuItemLayout, InstitutionListItemVO item) {
    }

    @Override
    protected void setItemName(TextView itemName, InstitutionListItemVO item) {
        // With names hidden, the title falls back to the POI address, and to the name when there
        // is no POI or no address.
        itemName.setText(isDisplayName() ? item.getName() :
            (item.getPoi() != null && item.getPoi().getAddress() != null) ? item.getPoi().getAddress() : item.getName());
    }

    private Bitmap fav = null;

    /**
     * Decoded category logo bitmaps keyed by category id. The map is shared with every
     * InstitutionListItemView, so a logo decoded for one row is reused by the others.
     */
    private HashMap<Long, Bitmap> bitmapMap = new HashMap<Long, Bitmap>();

    /**
     * Decodes the favourite bitmap only on the first call; later calls, including those from
     * re-created views, find it already set.
     */
    void initBitmaps() {
        if (fav == null)
            fav = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.favorite_bg);
    }

    @Override
    protected void setExtraFields(View view, InstitutionListItemVO item, int position) {
        String subName = "";
        // The address appears as a sub-line only when names are shown; otherwise setItemName has
        // already used it as the title.
        if (isDisplayName()) {
            subName = (item.getPoi() != null && item.getPoi().getAddress() != null) ? item.getPoi().getAddress() : "";
        }
        TextView address = (TextView) view.findViewById(R.id.poi_item_address);
        address.setText(subName);

        TextView distance = (TextView) view.findViewById(R.id.distance);
        Double dist = mapUtil.getDistance(item.getPoi());
        // The distance is printed in Double's string form, so 1.5 becomes "1.5 km"; a null
        // distance hides the field.
        if(dist != null){
            distance.setVisibility(View.VISIBLE);
            String value = (dist + " km");
            distance.setText(value);
        } else {
            distance.setVisibility(View.GONE);
        }
        LinearLayout distance_marker = (LinearLayout)view.findViewById(R.id.distance_marker);
        distance_marker.setOnClickListener(imageClickListener);

        try {
            // The row view receives the item and both shared maps here, before it is drawn,
            // because its draw method reads them.
            InstitutionListItemView itemTextLayout =
                    (InstitutionListItemView) view.findViewById(R.id.item_text_layout);
            if (itemTextLayout != null) {
                itemTextLayout.init(item, isDisplayFavorite(), cardTemplateMap, bitmapMap);
            }
        } catch (ClassCastException e) {
            // the layout may use a plain view here instead of InstitutionListItemView
        }

        ImageView doorImage = (ImageView)view.findViewById(R.id.door_image);
        doorImage.setVisibility(View.GONE);
    }

    @Override
    protected void onItemImageClick() {
        InstitutionListItemVO selectedItem = model.getSelectedItem();
        if (selectedItem != null) {
            mapUtil.showPlaceOnMap(selectedItem, selectedItem.getName());
        }
    }

    @Override
    public void itemLongClick(View view) {
        super.itemLongClick(view);
        final LinearLayout  itemTextLayout = (LinearLayout) view.findViewById(R.id.item_text_layout);
        // The long click toggles favourite state. The model's flag is flipped only inside the
        // callback, so a later long click takes the other branch only after the save or removal
        // has completed.
        if (!model.getSelectedItem().getPoi().getIsFavourite()) {
            PlacesHelper.saveInstitutionAddress(localDb, getActivity(), model.getSelectedItem().getId(), new ICallback(){
                @Override
                public void callback() {
                    if (itemTextLayout != null) {
                        itemTextLayout.setBackgroundResource(R.drawable.no_scale_transparent_bg);
                    }
                    model.getSelectedItem().getPoi().setIsFavourite(true);
                }
            });
        } else {
            try {
                PlacesHelper.removeInstitutionAddress(localDb, getActivity(), model.getSelectedItem().getId(), new ICallback(){
                    @Override
                    public void callback() {
                        if (itemTextLayout != null) {
                            itemTextLayout.setBackgroundResource(R.drawable.no_scale_transparent_bg);
                        }
                        model.getSelectedItem().getPoi().setIsFavourite(false);
                    }
                });
            } catch (SQLException e) {
                // A database error while removing is passed to the app's exception handler,
                // together with the current activity's intent.
                ObratixExceptionHandler.handle(getActivity(), e, getActivity().getIntent(), null);
            }
        }
    }

    @Override
    public void onResumeImpl(){
        // Any throwable from the base resume is printed and swallowed, so MapUtil is still
        // resumed.
        try {
            super.onResumeImpl();
        } catch (Throwable e){
            e.printStackTrace();
        }

        if(mapUtil != null) {
            mapUtil.onResume();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.add(Menu.NONE, GeneralFragmentScreen.FEEDBACK_MENU_ID, 0, getString(R.string.title_userfeedback_missing)).setIcon(R.drawable.option_menu_missing_info);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Only the feedback item is handled; any other item returns false so other handlers can
        // process it.
        if (item.getItemId() == GeneralFragmentScreen.FEEDBACK_MENU_ID) {
            goToFeedbackView();
            handled = true;
        }
        return handled;
    }

    private void goToFeedbackView(){
        Intent intent = new Intent(getActivity(), UserFeedbackView.class);
        List<Long> categories = presenter.getFilter().getCategories();
        // Categories are passed only when the filter has at least one; the list is cast to
        // Serializable to fit the extra.
        if (categories != null && categories.size() > 0) {
            intent.putExtra("categoryId", (Serializable) categories);
        }
        intent.putExtra("display_name", presenter.getFilter().getTitle());
        startActivity(intent);
    }

    @Override
    public void onStop() {
        // MapUtil is stopped before the base onStop runs.
        if (mapUtil != null) {
            mapUtil.onStop();
        }
        super.onStop();
    }

    @Override
    protected boolean needRemoteReadOnQuickSearch() {
        // A remote read is requested for quick search only when the filter has no categories,
        // whether null or empty.
        List<Long> categories = model.getFilter().getCategories();
        return (categories == null || categories.size() == 0);
    }

    @Override
    public List<FragmentEvent> getSupportedActionTypes() {
        List<FragmentEvent> supportedActionTypes = super.getSupportedActionTypes();
        // The base list is copied before action_map is appended, so the base class's list is not
        // modified.
        ArrayList<FragmentEvent> ret = new ArrayList<BaseFragment.FragmentEvent>();
        ret.addAll(supportedActionTypes);
        ret.add(FragmentEvent.action_map);
        return ret;
    }

    @Override
    public Location getOwnLocation() {
        return mapUtil.getOwnLocation();
    }

    @Override
    public void notifyProgressStatusChanged() {
        super.notifyProgressStatusChanged();

        if (proggress_image != null) {
            // The progress image stays visible while either an async load or a local filter pass
            // is running.
            proggress_image.setVisibility(presenter.isAsyncInProgress() || presenter.isLocalFilterInProgress() ? View.VISIBLE : View.GONE);
        }

    }
}
