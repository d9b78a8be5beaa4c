/*
 * Shows a page in a WebView inside an activity built on the help presenter and model. onCreateImpl
 * sets up the layout and reads the title from the launching intent. It then turns on JavaScript
 * and loads the page named in the intent, with the FILE_FROM extra deciding how the FILENAME extra
 * becomes the URL passed to loadUrl.
 */
package hu.obratix.modules.webview.client;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.TitleBarFragmentWithButtons;
import hu.obratix.base.R;
import hu.obratix.modules.help.client.HelpModel;
import hu.obratix.modules.help.client.IHelpPresenter;
import hu.obratix.modules.menu.enumertaion.FunctionMenuType;

public class GeneralWebView extends
		BaseFragmentActivity<IHelpPresenter, HelpModel> {

	/**
	 * Intent extra keys read in onCreateImpl; a page loads only when the caller puts both FILENAME
	 * and FILE_FROM.
	 */
	public static final String FILENAME = "html_file_name";
	public static final String URL = "html_url";
	public static final String TITLE = "title_resource_id";
	public static final String FILE_FROM = "file_from";
	private String anchor = null;

	protected WebView webView;

	@Inject
	protected IHelpPresenter presenter;

	@Override
	public void refreshView() {

	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreateImpl(Bundle savedInstanceState) {
		super.afterOnCreate(R.layout.help_view, presenter, new HelpModel(),
				R.string.app_name);

		Intent i = getIntent();
		// The title is read as a string extra, so it is null when the caller did not put one.
		String titleRes = i.getStringExtra(TITLE);
		super.setTitle(titleRes);

		webView = (WebView) findViewById(R.id.helpWebView);

		// Enable java script:
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Load the file according to where it comes from:
		if (i.hasExtra(FILENAME)) {
			String fileName = i.getStringExtra(FILENAME);
 			// When FILE_FROM is missing or matches none of the three enum names, no page is
 			// loaded.
 			if (i.hasExtra(FILE_FROM)
					&& i.getStringExtra(FILE_FROM).equals(
							FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name())) {
 				webView.loadUrl("file:///android_asset/" + fileName);
 			} else if (i.hasExtra(FILE_FROM)
					&& i.getStringExtra(FILE_FROM).equals(
							FunctionMenuType.WEB_VIEW_LOCAL_DOWNLOAD.name())) {
 				// The download and outer-URL cases hand FILENAME to loadUrl unchanged, so it must
 				// already be a loadable URL.
 				webView.loadUrl(fileName);
 			}
 			else if (i.hasExtra(FILE_FROM)
					&& i.getStringExtra(FILE_FROM).equals(
							FunctionMenuType.WEB_VIEW_OUTER_URL.name())) {
 				webView.loadUrl(fileName);
 			}
		}

		TitleBarFragmentWithButtons buttons = (TitleBarFragmentWithButtons) getSupportFragmentManager()
				.findFragmentById(R.id.title_bar);

	}
}
