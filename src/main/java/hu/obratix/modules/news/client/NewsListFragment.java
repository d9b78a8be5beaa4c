/*
 * Lists news items in the main list and opens FullNewsView for the one tapped. getView builds each
 * row from an item: headline, channel, optional date, body text, and a screen-wide image when
 * online. itemSelected passes the visible list and the selected index to FullNewsView. Offline it
 * passes only highlighted items with a renumbered index, or offers the Wi-Fi settings if the
 * tapped item is not highlighted. The refresh menu item clears cached news and asks the presenter
 * to reload. A long click under the favourite filter offers removal from the archive.
 */
package hu.obratix.modules.news.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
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
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.news.vo.RssMessageListItemVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends
		ListAndFilterFragment<RssMessageListItemVo, NewsFilter> implements
		MainContentFragment {

	/**
	 * Menu id for the refresh item, added in onPrepareOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	private static final int REFRESH_MENU_ID = 999;

	@Inject
	private NewsListPresenter presenter;

	public NewsListFragment() {
		super(R.id.main_list, R.layout.news_list_item);
	}

	@Override
	protected IListAndFilterPresenter<RssMessageListItemVo, NewsFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);
		afterOnCreate(R.layout.news_list_and_filter_fragment, presenter,
				new ListAndFilterModel<RssMessageListItemVo, NewsFilter>());

	};

	@Override
	protected void setItemName(TextView itemName, RssMessageListItemVo item) {
	}

	@Override
	public void itemLongClick(View view) {
		super.itemLongClick(view);
		// Only archived items, shown under the favourite filter, can be removed; the presenter
		// removes the model's selected item.
		if (model.isFavoriteFilter()) {
			parent.showDecision(R.string.msg_delete_address,
					new ICallback() {

						@Override
						public void callback() {
							presenter.removeArchiveNews();
						}
					});
		}
	}

	@Override
	public void itemSelected() {
		Log.i("news választás", "igen");
		// Online, any item opens. Offline, only highlighted items open, and FullNewsView then
		// shows their stored description.
		if (ObratixHttpStatus.checkNetworkConnected(getActivity())
				|| model.getSelectedItem().getHighlighted()) {
			Intent intent = new Intent(parent, FullNewsView.class);
			intent.putExtra(FullNewsView.POSITION, model.getSelectedIndex());
			List<RssMessageListItemVo> list = new ArrayList<RssMessageListItemVo>();
			// Offline, the list is filtered to highlighted items and the position recounted.
			// Example: A (highlighted), B and C (highlighted) with C selected gives [A, C] and
			// position 1, replacing the index put above.
			if (!ObratixHttpStatus.checkNetworkConnected(getActivity())) {
				// Offline only the highlighted items are passed on.
				List<RssMessageListItemVo> subList = model.getSubList();
				RssMessageListItemVo selected = model.getSelectedItem();
				int position = 0;

				for (RssMessageListItemVo item : subList) {
					if (item.getHighlighted()) {
						if (item == selected) {
							position = list.size();
						}
						list.add(item);
					}
				}
				intent.putExtra(FullNewsView.POSITION, position);
			} else {
				// Online, the whole visible sub-list is passed, so the index put above stays
				// valid.
				list = model.getSubList();
			}
			// The cast requires the list to be Serializable; FullNewsView reads it back with
			// getSerializableExtra.
			intent.putExtra(FullNewsView.RSS_LIST, (Serializable) list);

			parent.startActivity(intent);
		} else {
			parent.showDecision(R.string.msg_offline_mode_go_to_wifi,
					new ICallback() {

						@Override
						public void callback() {
							Intent intent = new Intent(
									Settings.ACTION_WIFI_SETTINGS);
							// Opens the system Wi-Fi settings so the user can connect.
							startActivityForResult(intent, 50);
						}
					});
		}
	}

	@Override
	public String getScreenCode() {
		return "news_list";
	}

	@Override
	public View getView(int position, final RssMessageListItemVo newsObject,
			View convertView, ViewGroup parentViewGroup,
			ImageDownloader imageDownloader) {

		// A listitem elem felépítése
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		// getItemBg picks the row layout for this item; a new row is inflated on every call.
		View rowView = inflater.inflate(getItemBg(newsObject), parentViewGroup, false);

		// Infók betöltése
		TextView headline = (TextView) rowView.findViewById(R.id.headline);
		// An empty title falls back to the link as the headline.
		if (!newsObject.getTitle().equals("")) {
			headline.setText(newsObject.getTitle());
		} else {
			headline.setText(newsObject.getLink());
		}

		TextView channelLine = (TextView) rowView
				.findViewById(R.id.channelLine);
		channelLine.setText(newsObject.getChannel());

		TextView pubDateLine = (TextView) rowView
				.findViewById(R.id.pubDateLine);
		ImageView item_image = (ImageView) rowView
				.findViewById(R.id.item_image);
		RelativeLayout imageLayout = (RelativeLayout) rowView
				.findViewById(R.id.imageLayout);

		if (newsObject.getPubDate() != null) {
			pubDateLine.setText(DateTimeUtil.formatDateTime(newsObject.getPubDate()));
			pubDateLine.setVisibility(View.VISIBLE);
		} else {
			pubDateLine.setVisibility(View.GONE);
		}

		TextView newsTextView = (TextView) rowView.findViewById(R.id.newsText);

		// A missing or empty description repeats the headline text instead.
		if (newsObject.getDescription() != null
				&& !newsObject.getDescription().equals("")) {
			newsTextView.setText(newsObject.getDescription());
		} else {
			newsTextView.setText(headline.getText());
		}
		// Rows whose channel text equals this fixed label show no body text.
		if (channelLine.getText().equals("Hír csatorna")) {
			newsTextView.setVisibility(View.GONE);
		}

		// Images load only with a network connection; otherwise the image view is hidden.
		if (newsObject.getImageUrl() != null
				&& ObratixHttpStatus.checkNetworkConnected(getActivity())) {
			// képek beállítása

			ViewGroup.LayoutParams params = item_image.getLayoutParams();
			// The image box is the full screen width and half as tall, so 1080 px wide gives 1080
			// x 540. The cast requires the host activity to be a NewsListView, otherwise it throws
			// ClassCastException.
			DisplayMetrics metrics = new DisplayMetrics();
			((NewsListView) parent).getWindowManager().getDefaultDisplay()
					.getMetrics(metrics);
			int width = metrics.widthPixels;
			params.width = (width);
			params.height = (width / 2);
			imageLayout.setLayoutParams(params);

			// Inner-channel images are server documents fetched by id at normal size. Other
			// channels use the downloader passed in and fetch by URL.
			if (newsObject.getChannel().equals("Inner channel")) {

				ImageDownloader imageDownloader2 = new ImageDownloader(
					getActivity(), ImageSize.NORMAL_IMAGE);

				// documentId számának kiszedése az url-ből

				String imageFullUrl = newsObject.getImageUrl();
				// The id is the text after "documentId=" (11 characters) up to the first "&". For
				// example, "...?documentId=42&s=1" gives "42", which is then parsed into a Long.
				String documentId = imageFullUrl.substring(imageFullUrl
						.indexOf("documentId=") + 11, imageFullUrl
						.indexOf("&"));

				imageDownloader2.downloadDocument(new Long(documentId), item_image);
			} else {
				imageDownloader.downloadExternalImage(newsObject.getImageUrl(),
					item_image);
			}

			item_image.setHorizontalScrollBarEnabled(false);
			item_image.setVerticalScrollBarEnabled(false);

			// Returning false leaves each touch unconsumed, so it goes on to the view's normal
			// handling.
			item_image.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
			});
		} else {
			item_image.setVisibility(View.GONE);
		}

		return rowView;
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, RssMessageListItemVo item) {
	}

	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		ArrayList<BaseFragment.FragmentEvent> ret = new ArrayList<BaseFragment.FragmentEvent>();

		// Only the favourite action is offered for this list.
		ret.add(BaseFragment.FragmentEvent.action_favorite);

		return ret;
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		menu.add(Menu.NONE, NewsListFragment.REFRESH_MENU_ID, 0, getString(R.string.title_refresh)).setIcon(
			R.drawable.option_menu_refresh);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		if (item.getItemId() == NewsListFragment.REFRESH_MENU_ID) {

			// Cached news data is dismissed first, then the presenter's remote reload is
			// triggered.
			NewsPrefs prefs = new NewsPrefs();
			prefs.dismissCacheData(parent);
			presenter.onRemoteFilterChange();

		}
		return true;
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// Each intent starts a fresh filter titled with the news title string, which replaces any
		// earlier filter on the model.
		NewsFilter newsFilter = new NewsFilter();
		newsFilter.setTitle(getActivity().getResources().getString(R.string.title_news));
		model.setFilter(newsFilter);

	}

	@Override
	public void initComponentFromArgs(Bundle bundle) {

	}

	@Override
	public ImageDownloader getImageDownloader() {

		DisplayMetrics metrics = new DisplayMetrics();
		((NewsListView) parent).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;

		// The width is converted to density-independent units, minus 12 divided by density. For
		// example, 1080 px at density 3.0 gives 360 - 4.0, truncated to 356.
		int size = (int) ((int) (width / (metrics.density)) - 12 / metrics.density);
		ImageDownloader imageDownloader = new ImageDownloader(parent, size);

		return imageDownloader;
	}

}
