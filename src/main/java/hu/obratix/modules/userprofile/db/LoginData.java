/*
 * Keys for the login shared preferences; propName prefixes each constant, so ACTUAL_USER is stored
 * as login.ACTUAL_USER.
 */
package hu.obratix.modules.userprofile.db;

import hu.obratix.android.sharedprefs.SharedPrefProps;

public enum LoginData implements SharedPrefProps {
	REMEMBER_USER,
	LAST_MANUAL_USER_LOGIN,
	LAST_USER_PASS,
	STORED_CREDENTIALS_VALIDATED,
	LAST_USER_ROLE,
	ACTUAL_USER,
	ACTUAL_PASS,
	
	FACEBOOK,
	LAST_FB_USER_LOGIN,
	LAST_FB_ACCES_TOKEN,
	LAST_FB_ACCES_TOKEN_EXPIRES,
	
	FB_ACCES_TOKEN_FOR_FACEBOOK_API_ONLY, 
	FB_ACCES_TOKEN_EXPIRES_FOR_FACEBOOK_API_ONLY,
	
	INITED_ON_FIRST_START,
	;

	public String propName() {
		return "login." + name();
	}
}
