package hu.miriria.citizencard.modules.menu;

import android.content.Context;

import hu.miriria.citizencard.R;
import hu.obratix.modules.menu.client.MenuListFragment;
import hu.obratix.modules.search.client.ISearchScreenProvider;
import hu.obratix.modules.search.client.SearchDefinition;

/**
 * One search tab: the menu, searched over all its modes.
 */
public class SearchProvider implements ISearchScreenProvider {

	@Override
	public SearchDefinition[] getSearchDefinitions(Context context) {
		return new SearchDefinition[] { new SearchDefinition("menu",
				context.getString(R.string.search_tab_menu), MenuListFragment.class, null, true) };
	}

}
