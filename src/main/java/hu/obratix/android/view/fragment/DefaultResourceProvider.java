/*
 * Implements IResourceProvider with no custom resources: all three getters return null and
 * hasExtraColor returns false.
 */
package hu.obratix.android.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DefaultResourceProvider implements IResourceProvider {

	@Override
	public Integer getMenuButtonBackgroundColor(Context context) {

		return null;
	}

	@Override
	public Drawable getMenuButtonBackgroundDrawable(Context context) {
		return null;
	}

	@Override
	public Drawable getMenuArrowButton(Context context) {

		return null;
	}

	@Override
	public boolean hasExtraColor() {
		return false;
	}

}
