/*
 * Stores and reads the login state in shared preferences keyed by LoginData. The active pair
 * ACTUAL_USER/ACTUAL_PASS feeds getCredentials and isUserLoggedIn. Remembered pairs are kept for
 * manual login and for Facebook login, and the FACEBOOK flag selects between them. autoLogin
 * copies a remembered pair back into the active pair only when REMEMBER_USER and
 * STORED_CREDENTIALS_VALIDATED are both set. An empty or missing active user stands for the fixed
 * guest account.
 */
package hu.obratix.modules.userprofile.db;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;

public class LoginPrefs extends ClientData<LoginData> {

	public void setInitedAfterInstall(Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
		edit.putBoolean(LoginData.INITED_ON_FIRST_START, true);
		edit.commit();
	}

	/**
	 * Turns off remembering and Facebook mode and points the remembered manual login at the guest
	 * address with an empty password. It also empties the active pair and drops the Facebook login
	 * and expiry. STORED_CREDENTIALS_VALIDATED is left as it is.
	 */
	public void forgetUserCredentials(Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
		edit.putBoolean(LoginData.REMEMBER_USER, false);
		
		
		edit.putBoolean(LoginData.FACEBOOK, false);
		edit.putString(LoginData.LAST_MANUAL_USER_LOGIN, getGuestEmail(context));
		edit.putString(LoginData.LAST_USER_PASS, "");
		

		edit.putString(LoginData.ACTUAL_USER, "");
		edit.putString(LoginData.ACTUAL_PASS, "");
		
		edit.putString(LoginData.LAST_FB_USER_LOGIN, null);
		edit.putString(LoginData.LAST_FB_ACCES_TOKEN, null);
		edit.putLong(LoginData.LAST_FB_ACCES_TOKEN_EXPIRES, 0L);
		edit.commit();
	}

	/**
	 * Only the active pair is nulled; remembered logins stay, so autoLogin can restore them later
	 * if its flags allow.
	 */
	public void resetCredentials(Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
		edit.putString(LoginData.ACTUAL_USER, null);
		edit.putString(LoginData.ACTUAL_PASS, null);
		edit.commit();
	}

	/**
	 * The role is written only when given; a null role keeps the previous LAST_USER_ROLE.
	 */
	public void loginSuccess(String role, Context context) {
		String password = this.getString(context, LoginData.ACTUAL_PASS, null);
		
		if (role != null) {
			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
			edit.putString(LoginData.LAST_USER_ROLE, role);
			edit.commit();
		}
		
	}

	/**
	 * True only when an active password is stored and equals the given one; a null stored password
	 * gives false. When the stored password is empty, actualUserPwd must not be null or equals
	 * throws.
	 */
	public boolean checkClearTextPassword(Context context, String actualUserPwd) {
		boolean result = false;
		String password = this.getString(context, LoginData.ACTUAL_PASS, null);

		if (password != null) {
			if (password.equals("") && actualUserPwd.equals("")) {
				result = true;
			} else if (password.equals(actualUserPwd)) {
				result = true;
			}
		}
				
		return result;
	}

	public void doGuestLogin(Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
		edit.putBoolean(LoginData.REMEMBER_USER, true);
		edit.commit();
	}

	public String getGuestEmail(Context context) {
		return "guest@app.example";
	}

	public boolean isCredentialsValidated(Context context) {
		return this.getBoolean(context, LoginData.STORED_CREDENTIALS_VALIDATED, false);
	}

	/**
	 * Copies the current credentials from getCredentials into the remembered manual slot or the
	 * remembered Facebook slot, chosen by the FACEBOOK flag, and marks them validated. If the
	 * active user is empty, this copies the guest pair. With REMEMBER_USER off nothing changes.
	 */
	public void validateCredentials(Context context) {
		boolean remember = this.getBoolean(context, LoginData.REMEMBER_USER, false);
		boolean facebook = this.getBoolean(context, LoginData.FACEBOOK, false);

		if (remember && !facebook) {
			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);
			
			String[] credentials = getCredentials(context);
			editor.putString(LoginData.LAST_MANUAL_USER_LOGIN, credentials[0]);
			editor.putString(LoginData.LAST_USER_PASS, credentials[1]);
			editor.putBoolean(LoginData.STORED_CREDENTIALS_VALIDATED, true);
			editor.commit();
		} else if (remember && facebook) {
			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);

			String[] credentials = getCredentials(context);
			editor.putString(LoginData.LAST_FB_USER_LOGIN, credentials[0]);
			editor.putString(LoginData.LAST_FB_ACCES_TOKEN, credentials[1]);
			editor.putBoolean(LoginData.STORED_CREDENTIALS_VALIDATED, true);
			editor.commit();
		}
	}

	/**
	 * A missing validation flag counts as not validated, so the active pair is dropped.
	 */
	public void clearInvalidCredentials(Context context) {
		boolean validated = this.getBoolean(context, LoginData.STORED_CREDENTIALS_VALIDATED, false);
		if (!validated) {
			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);
			editor.putString(LoginData.ACTUAL_USER, null);
			editor.putString(LoginData.ACTUAL_PASS, null);
			editor.commit();
		}
	}

	/**
	 * The remembered manual login is written only when both remember and validated are true. The
	 * active pair is replaced every time and all Facebook login state is cleared. Example:
	 * remember=true with validated=false sets REMEMBER_USER but keeps the older remembered pair,
	 * and autoLogin then skips it because STORED_CREDENTIALS_VALIDATED is stored as false.
	 */
	public void storeManualCredentials(String email, String pass, boolean remember, boolean validated, Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);

		editor.putBoolean(LoginData.REMEMBER_USER, remember);
		
		if (remember && validated ){
			editor.putString(LoginData.LAST_MANUAL_USER_LOGIN, email);
			editor.putString(LoginData.LAST_USER_PASS, pass);
		} else {
            System.err.println("storeManualCredentials");
		}
		
		editor.putString(LoginData.ACTUAL_USER, email);
		editor.putString(LoginData.ACTUAL_PASS, pass);

		editor.putBoolean(LoginData.STORED_CREDENTIALS_VALIDATED, validated);
		
		editor.putBoolean(LoginData.FACEBOOK, false);
		editor.putString(LoginData.LAST_FB_USER_LOGIN, null);
		editor.putString(LoginData.LAST_FB_ACCES_TOKEN, null);
		editor.putLong(LoginData.LAST_FB_ACCES_TOKEN_EXPIRES, 0L);
		editor.commit();
	}

	/**
	 * With useFbForAppLogin, the Facebook login becomes the active pair with the token in
	 * ACTUAL_PASS, Facebook mode is turned on and the remembered manual login is nulled. Otherwise
	 * only the API-only token and expiry are stored and login state is untouched.
	 */
	public void storeFacebookCredentials(String access_token, Long access_token_expires, String email, boolean remember, boolean useFbForAppLogin, Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);
		
		if (useFbForAppLogin) {
			editor.putBoolean(LoginData.REMEMBER_USER, remember);
			
			if (remember) {
				editor.putString(LoginData.LAST_FB_USER_LOGIN, email);
				editor.putString(LoginData.LAST_FB_ACCES_TOKEN, access_token);
				editor.putLong(LoginData.LAST_FB_ACCES_TOKEN_EXPIRES, access_token_expires);
			} else {
				System.err.println("storeFacebookCredentials");
			}
			
			editor.putString(LoginData.ACTUAL_USER, email);
			editor.putString(LoginData.ACTUAL_PASS, access_token);
			
			editor.putBoolean(LoginData.FACEBOOK, true);
			
			editor.putString(LoginData.LAST_MANUAL_USER_LOGIN, null);
			editor.putString(LoginData.LAST_USER_PASS, null);
		} else {
			editor.putString(LoginData.FB_ACCES_TOKEN_FOR_FACEBOOK_API_ONLY, access_token);
			editor.putLong(LoginData.FB_ACCES_TOKEN_EXPIRES_FOR_FACEBOOK_API_ONLY, access_token_expires);
		}

		editor.commit();
	}

	/**
	 * FACEBOOK defaults to true here, so nothing is written when the flag was never stored.
	 * Otherwise the active password is replaced, and the remembered one too when REMEMBER_USER is
	 * on.
	 */
	public void setNewPassword(String password, Context context) {
		boolean fb = this.getBoolean(context, LoginData.FACEBOOK, true);
		if (!fb) {
			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> edit = this.edit(context);
			boolean rem = this.getBoolean(context, LoginData.REMEMBER_USER, false);
			if (rem) {
				edit.putString(LoginData.LAST_USER_PASS, password);
			} else {
                System.err.println("setNewPassword Rem");
			}

			edit.putString(LoginData.ACTUAL_PASS, password);
			edit.commit();
		} else {
            System.err.println("setNewPassword FB");
		}
	}

	/**
	 * Copies the remembered Facebook pair into the active pair without checking FACEBOOK or
	 * REMEMBER_USER; missing values are written as null.
	 */
	public void activateFacebookLogin(Context context) {
		hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);
		String email = this.getString(context, LoginData.LAST_FB_USER_LOGIN, null);
		String pass = this.getString(context, LoginData.LAST_FB_ACCES_TOKEN, null);

		editor.putString(LoginData.ACTUAL_USER, email);
		editor.putString(LoginData.ACTUAL_PASS, pass);
		editor.commit();
	}

	public void autoLogin(Context context) {

		boolean remember = this.getBoolean(context, LoginData.REMEMBER_USER, false);
		boolean validated = this.getBoolean(context, LoginData.STORED_CREDENTIALS_VALIDATED, false);

		// Without both flags the active pair is left as it is.
		if (remember && validated) {
			String email;
			String pass;

			boolean fbMode = this.getBoolean(context, LoginData.FACEBOOK, false);
			if (fbMode) {
				email = this.getString(context, LoginData.LAST_FB_USER_LOGIN, null);
				pass = this.getString(context, LoginData.LAST_FB_ACCES_TOKEN, null);
			} else {
				email = this.getString(context, LoginData.LAST_MANUAL_USER_LOGIN, null);
				pass = this.getString(context, LoginData.LAST_USER_PASS, null);
				if (email == null || "".equals(email)) {
					// no stored manual login: fall back to the guest account
					email = getGuestEmail(context);
					pass = "guest";
				}
			}

			hu.obratix.android.sharedprefs.ClientData.EditorWrapper<LoginData> editor = edit(context);
			editor.putString(LoginData.ACTUAL_USER, email);
			editor.putString(LoginData.ACTUAL_PASS, pass);
			editor.commit();
		}
	}

	/**
	 * Returns {user, password} from the active pair. A null or empty user gives the guest address
	 * with the fixed guest password and ignores any stored password; for example, an empty
	 * ACTUAL_USER with ACTUAL_PASS "x" still yields the guest pair.
	 */
	public String[] getCredentials(Context context) {
		checkOverwrittenPasswords(context);

		String username = this.getString(context, LoginData.ACTUAL_USER, null);
		String password = this.getString(context, LoginData.ACTUAL_PASS, null);

		return username == null || "".equals(username) ? new String[] { getGuestEmail(context), "guest" } : new String[] { username, password };
	}

	private void checkOverwrittenPasswords(Context context) {
	}

	public String getActualUserEmail(Context context) {
		return this.getString(context, LoginData.ACTUAL_USER, "");
	}

	/**
	 * True only for an active user that is neither empty nor the guest address.
	 */
	public boolean isUserLoggedIn(Context context) {
		boolean result = false;
		String guest = getGuestEmail(context);
		String actuser = this.getString(context, LoginData.ACTUAL_USER, "");

		boolean isGuest = (actuser == null || actuser.equals("") || actuser.equals(guest));
		result = !isGuest;
		return result;
	}

	/**
	 * With appLogin false, a stored expiry of 0 counts as missing and the API-only expiry is read
	 * instead.
	 */
	public long getAccesTokenExpires(Context context, boolean appLogin) {
		long ret;
		if (appLogin)
			ret = this.getLong(context, LoginData.LAST_FB_ACCES_TOKEN_EXPIRES, 0);
		else {
			ret = this.getLong(context, LoginData.LAST_FB_ACCES_TOKEN_EXPIRES, 0);
			if (ret == 0) {
				ret = this.getLong(context, LoginData.FB_ACCES_TOKEN_EXPIRES_FOR_FACEBOOK_API_ONLY, 0);
			}
		}
		return ret;
	}

	/**
	 * With appLogin false, a missing app-login token falls back to the API-only token.
	 */
	public String getAccesToken(Context context, boolean appLogin) {
		String token = null;
		if (appLogin)
			token = this.getString(context, LoginData.LAST_FB_ACCES_TOKEN, null);
		else {
			token = this.getString(context, LoginData.LAST_FB_ACCES_TOKEN, null);
			if (token == null) {
				token = this.getString(context, LoginData.FB_ACCES_TOKEN_FOR_FACEBOOK_API_ONLY, null);
			}
		}
		return token;
	}

	public boolean isRememberUser(Context context, boolean defaultValue) {
		return this.getBoolean(context, LoginData.REMEMBER_USER, defaultValue);
	}


	public boolean initedOnFirstStart(Context context) {
		return this.getBoolean(context, LoginData.INITED_ON_FIRST_START, false);
	}

	/**
	 * Only checks that some token is stored, either the app-login one or the API-only one; the
	 * expiry is not read.
	 */
	public boolean hasValidFacebookAuth(Context context) {
		String accesToken = this.getAccesToken(context, false);
		return accesToken != null;
	}

	public boolean isInFacebooMode(Context context) {
		return this.getBoolean(context, LoginData.FACEBOOK, false);
	}
}
