/*
 * Holds per-user context as a serializable IUserInfo: the current user, locale, mode flags,
 * Facebook app credentials, selected role, role and permission-category lists, plus a redirect URI
 * and an auto-login flag outside the interface. Locale falls back to hu_HU on both read and write,
 * guest mode is kept non-null, and grantor and auth level are neither stored nor returned.
 * getUrlParamString turns the dev, locale and client settings into a query string.
 */
package hu.obratix.user.vo;

import hu.obratix.core.vo.UserVo;
import hu.obratix.user.intf.IUser;
import hu.obratix.user.intf.IUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseUserInfo implements Serializable, IUserInfo {

	private static final long serialVersionUID = 7034068127412431669L;

	private UserVo currentUser;
	private String currentLocale = null;
	private Boolean devMode = false;
	private Boolean clientMode = null;
	private String facebookAppId;
	private String facebookAppSecret;
	private String selectedRole;
	private Boolean guestMode = false;
	/**
	 * Both lists start empty rather than null, but the setters store whatever reference they are
	 * given, so null can still be assigned later.
	 */
	private List<String> roles = new ArrayList<String>();
	private List<String> permissionCategories = new ArrayList<String>();
	private String redirectUri;
	private Boolean autoLogin = false;

	public BaseUserInfo() {
	}

	@Override
	public IUser getCurrentUser() {
		return currentUser;
	}

	@Override
	public void setCurrentUser(UserVo currentUser) {
		this.currentUser = currentUser;
	}

	@Override
	public String getCurrentLocale() {
		// A null field reads as hu_HU, yet getUrlParamString checks the raw field, so the locale
		// parameter appears only after a locale has been set.
		return currentLocale == null ? "hu_HU" : currentLocale;
	}

	@Override
	public void setCurrentLocale(String currentLocale) {
		this.currentLocale = currentLocale == null ? "hu_HU" : currentLocale;
	}

	@Override
	public Boolean getDevMode() {
		return devMode;
	}

	@Override
	public void setDevMode(Boolean devMode) {
		this.devMode = devMode;
	}

	@Override
	public IUser getGrantor() {
		// Always null; setGrantor discards its argument, so nothing is kept.
		return null;
	}

	@Override
	public String getSelectedRoleCode() {
		return selectedRole;
	}

	@Override
	public String getAuthLevel() {
		return null;
	}

	@Override
	public Boolean getClientMode() {
		return clientMode;
	}

	@Override
	public void setClientMode(Boolean clientMode) {
		this.clientMode = clientMode;
	}

	/**
	 * Builds the query string, joining parts with & and adding a leading ? only when at least one
	 * part is present. Example: devMode false, locale en_US, clientMode true gives
	 * ?locale=en_US&client=true; with everything unset it returns an empty string. devMode is
	 * unboxed here, so it must be non-null or a NullPointerException is thrown.
	 */
	public String getUrlParamString() {
		String ret = "";
		if (devMode) {
			// Dev mode adds the GWT code-server parameter for a local host and port.
			ret += "gwt.codesvr=127.0.0.1:9997";
		}
		if (currentLocale != null) {
			if (ret.length() > 0)
				ret += "&";
			ret += "locale=" + currentLocale;
		}
		// Null-checked before unboxing, unlike devMode; a false value adds nothing.
		if (clientMode != null && clientMode) {
			if (ret.length() > 0)
				ret += "&";
			ret += "client=" + clientMode;
		}
		if (ret.length() > 0)
			ret = "?" + ret;
		return ret;
	}

	@Override
	public void setGrantor(IUser grantorUser) {
	}

	@Override
	public void setSelectedRoleCode(String selectedRoleCode) {
		this.selectedRole = selectedRoleCode;
	}

	/**
	 * Discards its argument, so getAuthLevel keeps returning null.
	 */
	@Override
	public void setAuthLevel(String authLevel) {
	}

	@Override
	public String getFacebookAppId() {
		return facebookAppId;
	}

	@Override
	public void setFacebookAppId(String facebookAppId) {
		this.facebookAppId = facebookAppId;
	}

	@Override
	public List<String> getRoles() {
		return roles;
	}

	@Override
	public void setRoles(List<String> roles) {
		this.roles = roles;
	}

	@Override
	public String getFacebookAppSecret() {
		return facebookAppSecret;
	}

	@Override
	public void setFacebookAppSecret(String facebookAppSecret) {
		this.facebookAppSecret = facebookAppSecret;
	}

	@Override
	public Boolean getGuestMode() {
		return guestMode;
	}

	@Override
	public void setGuestMode(Boolean guestMode) {
		// Maps null to false, so with the false initial value getGuestMode never returns null.
		this.guestMode = guestMode != null ? guestMode.booleanValue() : false;
	}

	public Boolean getAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(Boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	@Override
	public List<String> getPermissionCategories() {
		return permissionCategories;
	}

	public void setPermissionCategories(List<String> permissionCategories) {
		this.permissionCategories = permissionCategories;
	}

	public String getRedirectUri() {
		return redirectUri;
	}

	public void setRedirectUri(String redirectUri) {
		this.redirectUri = redirectUri;
	}
}
