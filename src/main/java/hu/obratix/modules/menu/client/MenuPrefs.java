/*
 * Maps the stored menu design setting to a screen layout: the value "grid" selects the grid
 * layout, and any other value selects the list layout. The default comes from a config string
 * resource.
 */
package hu.obratix.modules.menu.client;

import android.content.Context;

import hu.obratix.android.sharedprefs.ClientData;
import hu.obratix.base.R;

public class MenuPrefs extends ClientData<MenuPrefsData> {
	
	public int getMenuLayout(Context context) {
		
		int ret;
		
		String def = context.getResources().getString(R.string.config_default_menu_design);
		String menu_design = getString(context, MenuPrefsData.DESIGN_MODE, def);

		// "grid" is compared case-sensitively; any other value, including the default when it is
		// not "grid", gives the list layout.
		if ("grid".equals(menu_design)) {
			ret = R.layout.menu_screen_grid;
		} else {
			ret = R.layout.menu_screen_list;
		}
		
		return ret;

	}

}
