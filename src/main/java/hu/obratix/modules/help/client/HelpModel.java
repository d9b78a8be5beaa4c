/*
 * Empty model for the help screen; adds only a serialization id.
 */
package hu.obratix.modules.help.client;

import hu.obratix.android.view.BaseModel;

public class HelpModel extends BaseModel {
	private static final long serialVersionUID = 5011229988464006546L;

}
