/*
 * Lists news items for a filter built from the stored menu mode and from the launching intent or
 * the fragment arguments. It renders each row itself and asks for more rows while the user
 * scrolls. Selecting an item, when the network is up or the item is highlighted, stores its index
 * and opens the full pager with the model's rows and a list of row indexes; otherwise it offers
 * the Wi-Fi settings. The presenter does the loading: getView asks it for the next block, and
 * resume and the refresh menu entry ask it to reload after the news cache is dismissed. A long
 * press in the favourite list removes an item through the presenter.
 */
package hu.obratix.nfl.modules.news.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.modules.news.client.NewsListView;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.news.vo.RssMessageListItemVo;
import hu.obratix.nfl.NFLPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.NFLFullPagerView;
import hu.obratix.nfl.modules.menu.NFLMenuMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFLNewsListFragment extends ListAndFilterFragment<RssMessageListItemVo, NFLNewsFilter> implements MainContentFragment {

    /**
     * Menu item id for the refresh entry added in onPrepareOptionsMenu and handled in
     * onOptionsItemSelected.
     */
    private static final int REFRESH_MENU_ID = 999;

    @Inject
    private NFLNewsListPresenter presenter;

    /**
     * Set in initComponentFromIntent, which reads the menu mode through it.
     */
    private NFLPrefs prefs;

    public NFLNewsListFragment() {
        super(R.id.main_list, R.layout.news_list_item);
    }

    @Override
    protected IListAndFilterPresenter<RssMessageListItemVo, NFLNewsFilter> getListPresenter() {
        return presenter;
    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);

        afterOnCreate(R.layout.news_list_and_filter_fragment, presenter, new ListAndFilterModel<RssMessageListItemVo, NFLNewsFilter>());

    }

    @Override
    public void itemLongClick(final View view) {
        super.itemLongClick(view);

        // Only the favourite list reacts to a long press: after the user confirms, the presenter
        // removes the favourite.
        if (model.isFavoriteFilter()) {

            parent.showDecision(R.string.msg_delete_address, new ICallback() {

                @Override
                public void callback() {
                    presenter.removeFavoriteNews();
                }
            });
        }
    }

    @Override
    public void itemSelected() {

        // Opening is allowed offline only for highlighted items. The selected index is stored in
        // NewsPrefs before the pager starts.
        if (ObratixHttpStatus.checkNetworkConnected(getActivity()) || model.getSelectedItem().getHighlighted()) {
            final NewsPrefs prefs = new NewsPrefs();
            prefs.setPosition(parent, model.getSelectedIndex());

            final Intent intent = new Intent(parent, NFLFullPagerView.class);

            // The favourite flag is sent only for the favourite list, and the category code only
            // when the filter has one.
            if (model.isFavoriteFilter()) {
                // start fullpager and view favorite filter
                intent.putExtra("favorite", true);
            }
            if (model.getFilter().getCategoryCode() != null) {
                intent.putExtra("category_code", model.getFilter().getCategoryCode());
            }
            intent.putExtra("PagerFragment_full_screen_mode", true);
            intent.putExtra("PagerFragment_element_list",
                    (Serializable) ((ListAndFilterModel<RssMessageListItemVo, NFLNewsFilter>) model).getSubList());

            // The pager gets one id per row of the full result, and the ids are simply the row
            // numbers: totalRow 3 gives [0, 1, 2], and totalRow 0 gives an empty array. The
            // element list carries the model's sub list.
            final long totalRow[] = new long[model.getFilter().getTotalRow()];
            for (int i = 0; i < model.getFilter().getTotalRow(); i++) {
                totalRow[i] = i;
            }
            intent.putExtra("PagerFragment_id_list", totalRow);

            parent.startActivity(intent);
        } else {

            // Without a connection the user is offered the Wi-Fi settings, started with request
            // code 50.
            parent.showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {

                @Override
                public void callback() {
                    final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivityForResult(intent, 50);
                }
            });

        }
    }

    /**
     * Rows are built entirely in getView, so these hooks do nothing.
     */
    @Override
    protected void setItemName(final TextView paramTextView, final RssMessageListItemVo paramT) {
    }

    @Override
    protected void setItemBackground(final LinearLayout returnLayout, final RssMessageListItemVo t) {
    }

    @Override
    public View getView(final int position, final RssMessageListItemVo newsObject, final View convertView, final ViewGroup parentViewGroup,
            final ImageDownloader imageDownloader) {

        final NFLNewsFilter filter = model.getFilter();
        // Asks for more rows when the row being drawn is within 30 of the last loaded row and more
        // rows exist. Example: endRow 49, position 20 and totalRow 120 give 49 < 50 and 120 > 50,
        // so a forward read starts. The reading flag is set first, so rows drawn while it stays
        // set start no second read.
        if (filter.getEndRow() < position + 30 && filter.getTotalRow() > filter.getEndRow() + 1 && !filter.isReading()) {
            filter.setReading(true);
            presenter.readFetchDataForward();
        }

        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row whose data has not arrived yet is shown as an empty item row.
        if (newsObject == null) {
            return inflater.inflate(R.layout.news_list_item, parentViewGroup, false);
        }
        // A new row is inflated from the layout that getItemBg picks for this item.
        final View rowView = inflater.inflate(getItemBg(newsObject), parentViewGroup, false);

        final TextView headline = (TextView) rowView.findViewById(R.id.headline);
        // An empty title falls back to showing the link.
        if (!newsObject.getTitle().equals("")) {
            headline.setText(newsObject.getTitle());
        } else {
            headline.setText(newsObject.getLink());
        }

        final TextView channelLine = (TextView) rowView.findViewById(R.id.channelLine);
        channelLine.setText(newsObject.getChannel());
        final TextView pubDateLine = (TextView) rowView.findViewById(R.id.pubDateLine);
        final ImageView item_image = (ImageView) rowView.findViewById(R.id.item_image);
        final RelativeLayout imageLayout = (RelativeLayout) rowView.findViewById(R.id.imageLayout);

        if (newsObject.getPubDate() != null) {
            pubDateLine.setText(DateTimeUtil.formatDateTime(newsObject.getPubDate()));
            pubDateLine.setVisibility(View.VISIBLE);
        } else {
            pubDateLine.setVisibility(View.GONE);
        }

        final TextView newsTextView = (TextView) rowView.findViewById(R.id.newsText);
        newsTextView.setText(newsObject.getDescription());

        // Items from this one fixed channel name show no description text.
        if (channelLine.getText().equals("Hír csatorna")) {
            newsTextView.setVisibility(View.GONE);
        }
        // Images are only fetched while connected. The image area is sized to the full screen
        // width and half as high, so a 1080 px wide screen gives 1080 x 540.
        if (newsObject.getImageUrl() != null && ObratixHttpStatus.checkNetworkConnected(getActivity())) {

            final ViewGroup.LayoutParams params = item_image.getLayoutParams();
            final DisplayMetrics metrics = new DisplayMetrics();
            ((NewsListView) parent).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int screen_width = metrics.widthPixels;
            params.width = screen_width;
            params.height = screen_width / 2;
            imageLayout.setLayoutParams(params);
            imageDownloader.downloadExternalImage(newsObject.getImageUrl(), item_image);
            item_image.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);
            item_image.setHorizontalScrollBarEnabled(false);
            item_image.setVerticalScrollBarEnabled(false);

            item_image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    return false;
                }
            });

        } else {
            imageLayout.setVisibility(View.GONE);
            item_image.setVisibility(View.GONE);
        }

        return rowView;
    }

    @Override
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
        // No fragment events are supported; a new empty list is returned on each call.
        final ArrayList<BaseFragment.FragmentEvent> ret = new ArrayList<BaseFragment.FragmentEvent>();
        return ret;
    }

    @Override
    protected boolean needRemoteReadOnQuickSearch() {
        return false;
    }

    @Override
    public ImageDownloader getImageDownloader() {
        // The size passed to the downloader is the screen width in dp, less 12 px converted to dp.
        // Example: 1080 px at density 3 gives dpWidth 360, then 12 / 3 = 4, so the size is 356. By
        // operator precedence, only the padding is divided by the density.
        final DisplayMetrics metrics = new DisplayMetrics();
        ((NewsListView) parent).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screen_width = metrics.widthPixels;

        final int dpWidth = (int) (screen_width / metrics.density);
        final float padding = 6 + 6;
        final int imageSizeDpValue = (int) (dpWidth - padding / metrics.density);
        return new ImageDownloader(parent, imageSizeDpValue);
    }

    @Override
    protected void onResumeImpl() {
        super.onResumeImpl();

        final NewsPrefs prefs = new NewsPrefs();
        final NFLPrefs prefs2 = new NFLPrefs();
        // The news cache is dismissed on every resume. By operator precedence, the favourite list
        // always reloads here, while the team_news list reloads only when NFLPrefs says a refresh
        // is needed. The flag is then cleared on either path.
        prefs.dismissCacheData(parent);
        if (model.isFavoriteFilter() || (model.getFilter().getCategoryCode() != null) && model.getFilter().getCategoryCode().equals("team_news")
                && prefs2.getNeedRefresh(parent)) {
            presenter.onRemoteFilterChange();
            prefs2.setNeedRefresh(parent, false);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.add(Menu.NONE, REFRESH_MENU_ID, Menu.NONE, getString(R.string.title_refresh)).setIcon(R.drawable.option_menu_refresh);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final boolean ret;

        // Refresh drops the cached news before asking the presenter for a remote reload; other
        // items go to the base class.
        if (item.getItemId() == REFRESH_MENU_ID) {
            final NewsPrefs prefs = new NewsPrefs();
            prefs.dismissCacheData(parent);
            presenter.onRemoteFilterChange();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    };

    @Override
    public String getScreenCode() {
        return "news_list";
    }

    @Override
    public void initComponentFromIntent(final Intent intent) {

        // Category and title come from the stored menu mode: TEAM and BLOG get fixed category
        // codes and their own titles. Any other mode gets no category code and a title from the
        // intent extra, or the default news title.
        prefs = new NFLPrefs();

        final NFLNewsFilter filter = new NFLNewsFilter();

        final NFLMenuMode menuMode = prefs.getMenuMode(parent);

        switch (menuMode) {
            case TEAM:
                filter.setCategoryCode("team_news");
                filter.setTitle(getActivity().getResources().getString(R.string.menu_hirek_csapat));
                break;
            case BLOG:
                filter.setCategoryCode("blog_news");
                filter.setTitle(getActivity().getResources().getString(R.string.menu_hirek_blog));
                break;
            default:
                filter.setCategoryCode(null);
                break;
        }

        if (filter.getTitle() == null) {
            filter.setTitle(intent.hasExtra("ItemsListView_FILTER_TITLE") ? intent.getStringExtra("ItemsListView_FILTER_TITLE") : getActivity().getResources().getString(
                    R.string.title_news));
        }

        // Only the first category id is used; a missing or empty list leaves the category null.
        @SuppressWarnings("unchecked")
        final List<Long> categoryIdlist = (List<Long>) intent.getSerializableExtra("ItemsListView_FILTER_CATEGORY_ID_LIST");
        filter.setCategory((categoryIdlist == null || categoryIdlist.isEmpty()) ? null : categoryIdlist.get(0));

        model.setFilter(filter);
    }

    @Override
    public void initComponentFromArgs(final Bundle args) {
        // Builds a filter from the fragment arguments: the title comes from the argument or is the
        // default news title, the category is the first id, and no menu mode or category code is
        // used. With null arguments the model's filter is left as it is.
        if (args != null) {
            final NFLNewsFilter filter = new NFLNewsFilter();
            filter.setTitle(args.containsKey("ItemsListView_FILTER_TITLE") ? args.getString("ItemsListView_FILTER_TITLE") : getActivity().getResources()
                    .getString(R.string.title_news));

            @SuppressWarnings("unchecked")
            final List<Long> categoryIdlist = (List<Long>) args.getSerializable("ItemsListView_FILTER_CATEGORY_ID_LIST");
            filter.setCategory((categoryIdlist == null || categoryIdlist.isEmpty()) ? null : categoryIdlist.get(0));

            model.setFilter(filter);
        }
    }
}
