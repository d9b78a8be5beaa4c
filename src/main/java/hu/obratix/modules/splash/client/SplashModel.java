/*
 * Model for the splash screen; it adds no fields to BaseModel.
 */
package hu.obratix.modules.splash.client;

import hu.obratix.android.view.BaseModel;

public class SplashModel extends BaseModel
{
	private static final long serialVersionUID = -1666653213244135602L;

}
