/*
 * Supplies menu styling: no background colour, no extra colour, no arrow button, and a shape
 * drawable as the menu button background.
 */
package hu.obratix.nfl.modules.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import hu.obratix.android.view.fragment.IResourceProvider;
import hu.obratix.nfl.R;

public class ResourceProvider implements IResourceProvider {

	@Override
	public Integer getMenuButtonBackgroundColor(Context context) {
		return null;
	}

	@Override
	public boolean hasExtraColor() {
		return false;
	}

	@Override
	public Drawable getMenuArrowButton(Context context) {
		return null;
	}

	@Override
	public Drawable getMenuButtonBackgroundDrawable(Context context) {
		// The drawable is loaded from resources on every call.
		Drawable menuButton = context.getResources().getDrawable(
				R.drawable.shape_menu_background);
		return menuButton;
	}
}
