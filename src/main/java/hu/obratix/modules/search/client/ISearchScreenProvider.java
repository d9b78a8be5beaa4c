/*
 * Supplies the tab definitions that SearchScreen builds its tabs from.
 */
package hu.obratix.modules.search.client;

import android.content.Context;

public interface ISearchScreenProvider
{

	public SearchDefinition[] getSearchDefinitions(Context context);
}
