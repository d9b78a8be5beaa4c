/*
 * Fragment listing Facebook feed posts through the list-and-filter framework, with an injected
 * presenter doing the data reads. On creation it sets up the layout and an empty model, then
 * checks the Facebook session. If the session is not valid it starts a login, which stores the
 * credentials and asks the presenter for a remote reload. getView builds each row with its title,
 * optional date and an optional image sized to the screen width. Selecting a row opens the post
 * viewer when the device is online; otherwise it offers the Wi-Fi settings. The refresh menu
 * clears cached data and reloads.
 */
package hu.obratix.modules.facebook.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.facebook.vo.FacebookPostItem;
import hu.obratix.modules.news.db.NewsPrefs;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FacebookPostListFragment extends ListAndFilterFragment<FacebookPostItem, FacebookPostListFilter> implements MainContentFragment {

  /**
   * Injected by Guice and handed to the base class both through getListPresenter and through
   * afterOnCreate.
   */
  @Inject
	private FacebookPostListPresenter presenter;

	/**
	 * Created anew by each fbLogin call and read by onActivityResult, so fbLogin must have run
	 * before any activity result arrives.
	 */
	private FacebookUtil facebookUtil;

	/**
	 * Cancel handler for the Facebook login; it only hides the waiting dialog that fbLogin opened.
	 */
	private ICallback onCancelCallback = new ICallback() {
		@Override
		public void callback() {
			DialogUtil.hideWaitingForOperation();
		}
	};

	/**
	 * Menu id of the refresh item, added in onPrepareOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	private static final int REFRESH_MENU_ID = 999;

	public FacebookPostListFragment() {
		super(R.id.main_list, R.layout.feed_list_item);
	}

	@Override
	protected IListAndFilterPresenter<FacebookPostItem, FacebookPostListFilter> getListPresenter() {
		return presenter;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.onCreateImpl(savedInstanceState);
		// afterOnCreate receives the list layout, the presenter and a fresh empty model. The
		// Facebook session check runs right after.
		afterOnCreate(R.layout.feed_list_and_filter_fragment, presenter, new ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>());
		fbLogin();			
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);		
		return view;
	}

	public void fbLogin() {
		DialogUtil.showWaitingForAppLoading(parent);
		facebookUtil = new FacebookUtil(this);
		facebookUtil.init();
		if(!facebookUtil.isSessionValid()) {
			// With no valid session the login flow starts. On completion the token and its expiry
			// are saved to LoginPrefs, the dialog is hidden and the presenter reloads remote data.
			facebookUtil.login(new ICallbackWithParam<Bundle>() {
				@Override
				public void callback(Bundle param) {
					facebookUtil.getFacebook().getAccessToken();
					LoginPrefs loginPrefs = new LoginPrefs();

					loginPrefs.storeFacebookCredentials(facebookUtil.getFacebook().getAccessToken(),facebookUtil.getFacebook().getAccessExpires(), null,true,false, parent);
					DialogUtil.hideWaitingForOperation();
					presenter.onRemoteFilterChange();
				}
			}, onCancelCallback);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 0 is Activity.RESULT_CANCELED, so a cancelled activity also closes the
		// waiting dialog.
		if(resultCode == 0) {
			DialogUtil.hideWaitingForOperation();
		}
		if(facebookUtil.getFacebook() != null) {
			// Every result is forwarded to the Facebook object so that a login started in fbLogin
			// can complete.
			facebookUtil.getFacebook().authorizeCallback(requestCode, resultCode, data);
		}
	}

	@Override
	public void itemLongClick(View v) {
		super.itemLongClick(v);
	}

	@Override
	public void itemSelected() {
		// Opening a post needs a network connection. The viewer gets the selected index and the
		// model's current sublist as a serializable extra. When offline, the user is instead asked
		// whether to open the Wi-Fi settings.
		if (ObratixHttpStatus.checkNetworkConnected(getActivity()) ) {	
			Intent intent = new Intent(parent, FacebookPostView.class);
			intent.putExtra("position", model.getSelectedIndex());
			intent.putExtra("rssList", (Serializable)((ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>) model).getSubList());
			parent.startActivity(intent);
		} else {
			parent.showDecision(R.string.msg_offline_mode_go_to_wifi, new ICallback() {
				
				@Override
				public void callback() {
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);   
					startActivityForResult(intent,50);
				}
			});
		}
	}

	@Override
	protected void setItemName(TextView itemName, FacebookPostItem item) {
	}
	
	@Override
	public View getView(int position, FacebookPostItem fbObject, View convertView, ViewGroup parentViewGroup, ImageDownloader imageDownloader) {
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(getItemBg(fbObject), parentViewGroup, false);
		
		TextView headline = (TextView) rowView.findViewById(R.id.headline);
		headline.setText(fbObject.getTitle());
		
		TextView newsText = (TextView) rowView.findViewById(R.id.newsText);
		newsText.setText(fbObject.getTitle());

		TextView pubDateLine = (TextView) rowView.findViewById(R.id.pubDateLine);
		ImageView item_image = (ImageView)rowView.findViewById(R.id.item_image);
		RelativeLayout imageLayout = (RelativeLayout)rowView.findViewById(R.id.imageLayout);
		
		// With no date, the date line is set to GONE so it takes up no space in the row.
		if (fbObject.getDate() != null) {
			pubDateLine.setText(DateTimeUtil.formatDateTime(fbObject.getDate()));
			pubDateLine.setVisibility(View.VISIBLE);
		} else {
			pubDateLine.setVisibility(View.GONE);
		}
		// The image area is sized to the full screen width and half that height; for example, 1080
		// px wide gives 1080 x 540. parent must be a FacebookPostListView for the window lookup.
		if (fbObject.getImageUrl() != null) {
			ViewGroup.LayoutParams params = item_image.getLayoutParams();
			
			DisplayMetrics metrics = new DisplayMetrics();
			((FacebookPostListView)parent).getWindowManager().getDefaultDisplay().getMetrics(metrics);
			
			int screenWidth = metrics.widthPixels;
	        
			params.width = screenWidth;
	        params.height = (int)(screenWidth / 2);
	        imageLayout.setLayoutParams(params);
			
	        item_image.setVisibility(View.VISIBLE);
	        imageLayout.setVisibility(View.VISIBLE);
			imageDownloader.downloadExternalImage(fbObject.getImageUrl(),item_image);
			item_image.setHorizontalScrollBarEnabled(false);
			item_image.setVerticalScrollBarEnabled(false);
			
			// Returning false leaves the touch unconsumed, so the event carries on through normal
			// handling.
			item_image.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(View v, MotionEvent event) {
			        return false;
			    }
			});
		} else {
			// Posts without an image hide both the image and its container.
			imageLayout.setVisibility(View.GONE);
			item_image.setVisibility(View.GONE);
		}
		
		return rowView;
	}
	
	@Override
	public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		ArrayList<BaseFragment.FragmentEvent> ret = new ArrayList<BaseFragment.FragmentEvent>();
		ret.add(BaseFragment.FragmentEvent.action_favorite);
		return ret;
	}
	
	@Override
	public String getScreenCode() {
		return "fb_fan_page";
	}

	@Override
	protected boolean needRemoteReadOnQuickSearch() {
		return false;
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Adds the refresh entry, with id REFRESH_MENU_ID, after the base class has built its
		// menu.
		menu.add(0, REFRESH_MENU_ID, 0, getString(R.string.title_refresh)).setIcon(R.drawable.option_menu_refresh);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		// Refresh clears the data kept by NewsPrefs, then asks the presenter for a remote read.
		// The method returns true for every item.
		if (item.getItemId() == REFRESH_MENU_ID) {
			NewsPrefs newsPrefs = new NewsPrefs();
			newsPrefs.dismissCacheData(parent);
			this.presenter.onRemoteFilterChange();
		}
		return true;
	}

	@Override
	public void initComponentFromArgs(Bundle args) {
	}

	@Override
	public void initComponentFromIntent(Intent intent) {
		// The filter carries only the screen title. It replaces the model's filter each time an
		// intent initializes the fragment.
		FacebookPostListFilter newsFilter = new FacebookPostListFilter();
		newsFilter.setTitle(getActivity().getResources().getString(R.string.title_fb_fan_feed));
		((ListAndFilterModel<FacebookPostItem, FacebookPostListFilter>) model).setFilter(newsFilter);
	}

	@Override
	protected void setItemBackground(LinearLayout menuItemLayout, FacebookPostItem item) {
		
	}

	@Override
	public ImageDownloader getImageDownloader() {
		DisplayMetrics metrics = new DisplayMetrics();
		((FacebookPostListView)parent).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		int screenWidth = metrics.widthPixels;
		
		// Image size in density-independent units minus a small margin. For 1080 px at density
		// 3.0: 1080/3 = 360, minus 12/3 = 4, gives 356.
		int imageSizeValue = (int)((int)(screenWidth / metrics.density) - 12 / metrics.density);
		
		return new ImageDownloader(parent, imageSizeValue);
	}
}
