/*
 * Shows one news item at full size from a list handed over in the launching Intent, with prev and
 * next arrows to step through that list. onCreateImpl copies the list and start index into the
 * model, then setTexts renders the selected item. Online it loads the item's link into a WebView,
 * using an authenticating client for the app's own server resources. Offline it shows the stored
 * description instead. The options menu shares the item on Facebook, logging in first when no
 * session is valid, or archives it through the presenter.
 */
package hu.obratix.modules.news.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.google.inject.Inject;

import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.http.AuthWebViewClient;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.ICallbackWithParam;
import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.modules.userprofile.facebook.FacebookPostUtil;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;
import hu.obratix.news.vo.RssMessageListItemVo;

import java.util.List;

public class FullNewsView extends BaseFragmentActivity<NewsListPresenter, ListAndFilterModel<RssMessageListItemVo, NewsFilter>>
	implements IFullNewsView {

	/**
	 * Intent extra keys, also used by NewsListFragment when it launches this screen.
	 */
	public final static String POSITION = "position";
	public final static String RSS_LIST = "rssList";

	@Inject
	private NewsListPresenter presenter;

	private FacebookUtil facebookUtil = null;

	private TextView headline;
	private WebView newsBody;
	private ImageView prev;
	private ImageView next;
	private LinearLayout fullNewsDetailsLayout;
	private TextView fullNewsDetailsText;

	@Override
	protected void onCreateImpl(Bundle savedInstanceState) throws Throwable {

		super.afterOnCreate(R.layout.base_full_news_view, presenter, new ListAndFilterModel<RssMessageListItemVo, NewsFilter>(),
			R.string.title_news);

		headline = (TextView) findViewById(R.id.headline);
		newsBody = (WebView) findViewById(R.id.newsWebText);
		prev = (ImageView) findViewById(R.id.prev);
		next = (ImageView) findViewById(R.id.next);
		fullNewsDetailsLayout = (LinearLayout) findViewById(R.id.fullNewsDetailsLayout);
		fullNewsDetailsText = (TextView) findViewById(R.id.fullNewsDetailsText);

		// Both extras are needed; without them the model stays empty, no listeners are attached
		// and nothing is rendered.
		if (getIntent().hasExtra(RSS_LIST) && getIntent().hasExtra(POSITION)) {
			model.setItems((List<RssMessageListItemVo>) getIntent().getSerializableExtra(RSS_LIST));
			// Runs between setItems and setSelectedItemByIndex, so the presenter sees the items
			// before a selection is made.
			presenter.afterStaticDataSet();
			model.setSelectedItemByIndex((getIntent().getIntExtra(POSITION, 0)));
			setListenersToButtons();
			setTexts();
		}

	}

	private void setTexts() {

		// Arrow visibility follows the selected index: with 3 items, index 0 hides prev and index
		// 2 hides next, and a single item hides both.
		if (model.getSelectedIndex() <= 0) {
			prev.setVisibility(View.GONE);
		} else {
			prev.setVisibility(View.VISIBLE);
		}

		if (model.getSelectedIndex() >= model.getSubList().size() - 1) {
			next.setVisibility(View.GONE);
		} else {
			next.setVisibility(View.VISIBLE);
		}

		RssMessageListItemVo selected = model.getSelectedItem();
		headline.setText(selected.getTitle());

		if (!ObratixHttpStatus.isOfflineMode(getApplicationContext())) {
			String url = selected.getLink();
			ObratixPrefs prefs = new ObratixPrefs();

			// Prefix of resources served by the app's own server; URLs starting with it are loaded
			// through AuthWebViewClient.
			String authNeededPrefix = "http://" + prefs.getHttpServerUrl(this) + ObratixPrefs.CONTEXT_PATH(this) + "/resources";
			// A relative link starting with getHtml becomes an absolute document URL under the
			// prefix.
			if (url.startsWith("getHtml")) {
				url = authNeededPrefix + "/document/" + url;
				newsBody.setWebViewClient(new AuthWebViewClient());
			} else if (url.startsWith("http://")) {
				if (url.startsWith(authNeededPrefix)) {
					newsBody.setWebViewClient(new AuthWebViewClient());
				} else {
					// Links clicked on external http pages load inside the same WebView instead of
					// being handed to another app. URLs matching neither branch keep whichever
					// client was set before.
					newsBody.setWebViewClient(new WebViewClient() {
						@Override
						public boolean shouldOverrideUrlLoading(WebView view, String url) {
							view.loadUrl(url);
							return true;
						}
					});
				}
			}
			newsBody.loadUrl(url);
			newsBody.setVisibility(View.VISIBLE);
			fullNewsDetailsLayout.setVisibility(View.GONE);
		} else {
			// Offline, the description is shown as plain text and the WebView is hidden.
			fullNewsDetailsText.setText(selected.getDescription());
			fullNewsDetailsLayout.setVisibility(View.VISIBLE);
			newsBody.setVisibility(View.GONE);
		}
	}

	@Override
	public void refreshView() {
	}

	private void setListenersToButtons() {

		// Each arrow moves the model's selection and re-renders. setTexts hides the arrow at
		// either end of the list, so the selection can't be stepped past the ends.
		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.decrementPosition();
				setTexts();
			}
		});

		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.incrementPosition();
				setTexts();
			}
		});
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		menu.add(Menu.NONE, GeneralFragmentScreen.SHARE_MENU_ID, 0, getString(R.string.title_share)).setIcon(R.drawable.option_menu_share);

		// Item id 995 is matched in onOptionsItemSelected to archive the current item.
		menu.add(Menu.NONE, 995, 1, getString(R.string.lbl_archive)).setIcon(R.drawable.option_menu_add_favorite);

		return true;
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Every result is forwarded to the Facebook login flow so that a login started from the
		// share item can finish. initFacebookUtil makes sure the helper exists even if the
		// activity was recreated.
		super.onActivityResult(requestCode, resultCode, data);

		initFacebookUtil();
		facebookUtil.getFacebook().authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Creates and initialises the Facebook helper on first need, then reuses it.
	 */
	private void initFacebookUtil() {
		if (facebookUtil == null) {
			facebookUtil = new FacebookUtil(this);
			facebookUtil.init();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		if (item.getItemId() == GeneralFragmentScreen.SHARE_MENU_ID) {
			initFacebookUtil();
			// Without a valid session the post happens only in the login success callback; a
			// cancelled login just prints a message and posts nothing.
			if (!facebookUtil.isSessionValid()) {
				facebookUtil.login(new ICallbackWithParam<Bundle>() {

					@Override
					public void callback(Bundle param) {
						post(facebookUtil.getFacebook());
					}
				}, new ICallback() {

					@Override
					public void callback() {
						System.out.println("cancelled");
					}
				});
			} else {
				post(facebookUtil.getFacebook());
			}
		} else if (item.getItemId() == 995) {
			presenter.addArchiveNews();
		}

		return true;
	}

	/**
	 * Shares the link of whichever item is selected at the moment the post runs.
	 */
	private void post(Facebook<?> facebook) {
		RssMessageListItemVo selected = model.getSelectedItem();
		FacebookPostUtil.postNewsOnFacebookWall(facebook, selected.getLink());
	}

	@Override
	public String getScreenCode() {
		return "news_details";
	}
}
