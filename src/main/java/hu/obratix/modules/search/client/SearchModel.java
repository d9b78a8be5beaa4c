/*
 * Model for the search screen; it adds no fields to BaseModel.
 */
package hu.obratix.modules.search.client;

import hu.obratix.android.view.BaseModel;

public class SearchModel extends BaseModel
{
	private static final long serialVersionUID = 1L;

}
