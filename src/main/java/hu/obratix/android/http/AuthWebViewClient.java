/*
 * WebView client that answers every HTTP authentication challenge with one stored user and
 * password, and keeps every navigated link inside the same WebView.
 */
package hu.obratix.android.http;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AuthWebViewClient extends WebViewClient {

    private String user;

    private String password;

    /**
     * Without arguments the built-in guest credentials are used.
     */
    public AuthWebViewClient() {
        user = "guest@demo.example";
        password = "guest";
    }

    public AuthWebViewClient(final String user, final String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        // Answers the challenge the same way for any host or realm.
        handler.proceed(user, password);
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // keep every requested url inside this WebView
        view.loadUrl(url);
        // Returning true tells the WebView that the load was already handled by the call above.
        return true; 
    }

 

}
