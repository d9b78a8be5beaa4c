/*
 * Service subclass that fetches the page feed through a FacebookUtil built once in onCreate, but
 * only when the stored login preferences report valid Facebook authorization.
 */
package hu.obratix.modules.facebook.rest;

import hu.obratix.android.exception.NoResultException;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.facebook.vo.FacebookPostItem;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.modules.userprofile.facebook.FacebookPostUtil;
import hu.obratix.modules.userprofile.facebook.FacebookUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * Loads the feed of the page whose id is configured in ObratixPrefs.
 */
public class FacebookServiceAndroidImpl extends FacebookServiceAndroid {
    private FacebookUtil facebookUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, which runs before any intent is handled, so getPageFeed can use it
        // directly.
        facebookUtil = new FacebookUtil(this);
        facebookUtil.init();
    }

	@Override
	protected List<FacebookPostItem> getPageFeed() throws SQLException {
		List<FacebookPostItem> ret = null;
		LoginPrefs loginPrefs = new LoginPrefs();
		boolean hasValidFacebookAuth = loginPrefs.hasValidFacebookAuth(this);
		if (hasValidFacebookAuth) {
			ret = FacebookPostUtil.getPageFeed(ObratixPrefs.FACEBOOK_PAGE_ID(this), facebookUtil.getFacebook());
		} else {
			// Without valid auth no request is made; the failure carries the key
			// facebook_auth_missing.
			throw new NoResultException("facebook_auth_missing");
		}
		return ret;
	}
}
