/*
 * Typed accessors over the ClientData preference store. Each one pairs an NFLPrefsData key with a
 * setter and a getter, and the getter supplies a default when nothing was saved. Team choice and
 * pager refresh default to false, the skin to DEFAULT_SKIN, the widget news position to 0, the
 * nickname to an empty string and the menu mode to NEWS.
 */
package hu.obratix.nfl;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;
import hu.obratix.nfl.modules.menu.NFLMenuMode;

public class NFLPrefs extends ClientData<NFLPrefsData> {

	/**
	 * Fallback returned by getChoosedSkin when no skin has been saved.
	 */
	public static final String DEFAULT_SKIN = "splash_background";

	public void setChoosedTeam(Context context, Boolean choosed) {
		setBoolean(context, NFLPrefsData.CHOOSED_TEAMS, choosed);
	}

	public Boolean getChoosedTeam(Context context) {
		return getBoolean(context, NFLPrefsData.CHOOSED_TEAMS, false);
	}

	public void setNeedRefresh(Context context, Boolean choosed) {
		setBoolean(context, NFLPrefsData.NEED_PAGER_REFRESH, choosed);
	}

	public Boolean getNeedRefresh(Context context) {
		return getBoolean(context, NFLPrefsData.NEED_PAGER_REFRESH, false);
	}

	public void setChoosedSkin(Context context, String choosed) {
		setString(context, NFLPrefsData.CHOOSED_SKIN, choosed);
	}

	public String getChoosedSkin(Context context) {
		return getString(context, NFLPrefsData.CHOOSED_SKIN, DEFAULT_SKIN);
	}

	public void setWidgetNewsPosition(Context context, int position) {
		setInt(context, NFLPrefsData.WIDGET_NEWS_POSITION, position);
	}
	
	public int getWidgetNewsPosition(Context context) {
		return getInt(context, NFLPrefsData.WIDGET_NEWS_POSITION, 0);
	}

	public void setNickName(Context context, String name) {
		setString(context, NFLPrefsData.NICK_NAME, name);
	}
	
	public String getNickName(Context context) {
		return getString(context, NFLPrefsData.NICK_NAME, "");
	}
	
	public void setMenuMode(Context context, NFLMenuMode mode) {
		setString(context, NFLPrefsData.MENU_MODE, mode.name());
	}
	
	public NFLMenuMode getMenuMode(Context context) {
		// setMenuMode stores the mode by its enum name and this rebuilds it with valueOf, so a
		// stored string that is not an NFLMenuMode constant throws IllegalArgumentException.
		return NFLMenuMode.valueOf(getString(context, NFLPrefsData.MENU_MODE, "NEWS"));
	}
}
