/*
 * Provides an empty array of search definitions, so no search entries are offered.
 */
package hu.obratix.nfl.modules.menu;

import android.content.Context;

import hu.obratix.modules.search.client.ISearchScreenProvider;
import hu.obratix.modules.search.client.SearchDefinition;

public class SearchProvider implements ISearchScreenProvider {

	@Override
	public SearchDefinition[] getSearchDefinitions(Context context) {
		return new SearchDefinition[] {

		};
	}

}
