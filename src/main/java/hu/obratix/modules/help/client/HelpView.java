/*
 * Help screen that shows bundled HTML from the app's assets in a WebView. An optional anchor from
 * the ACTIVITY_DATA extra is shown as a toast and jumped to once the index page finishes loading.
 * The title bar's custom button reloads the index page, and back steps through the WebView history
 * before leaving the screen.
 */
package hu.obratix.modules.help.client;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.base.R;

public class HelpView extends BaseFragmentActivity<IHelpPresenter, HelpModel> implements IHelpView {
	@Inject	IHelpPresenter presenter;
	private WebView webView;
	/**
	 * Non-null only until the first page load finishes; the page-finished callback consumes it.
	 */
	private String anchor = null;
	/**
	 * Set between starting the anchored load and clearing history when that load finishes.
	 */
	private boolean clearHistoryPending = false;

	@Override
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.help_view, presenter, new HelpModel(), R.string.title_help);
		
		if (getIntent().hasExtra("ACTIVITY_DATA")) {
			anchor = getIntent().getStringExtra("ACTIVITY_DATA");
		}
		
		if (anchor != null) {
			Toast.makeText(this, anchor, Toast.LENGTH_LONG).show();
		}
		
		webView = (WebView)findViewById(R.id.helpWebView);
		webView.loadUrl("file:///android_asset/help/index.html");
		
		// The anchor is applied after the first load finishes. Clearing it stops the anchored
		// load's own onPageFinished from loading again. clearHistory, run once the anchored load
		// finishes, keeps back from returning to the unanchored page.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (anchor != null) {
					webView.loadUrl(url+"#"+anchor);
					clearHistoryPending = true;
					anchor = null;
				} else if (clearHistoryPending) {
					clearHistoryPending = false;
					webView.clearHistory();
				}
			}
		});
		
		// Relies on the layout's title_bar fragment being a TitleBarFragmentWithButtons; the cast
		// fails otherwise.
		TitleBarFragmentWithButtons titleBarFragmentWithButtons = (TitleBarFragmentWithButtons)getSupportFragmentManager().findFragmentById(R.id.title_bar);
		titleBarFragmentWithButtons.seCustomButton(R.drawable.up_icon, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webView.loadUrl("file:///android_asset/help/index.html");
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Back walks WebView history first, so the activity closes only when no history is left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void refreshView() {
	}
	
	@Override
	public String getScreenCode() {
		return "help";
	}
}
