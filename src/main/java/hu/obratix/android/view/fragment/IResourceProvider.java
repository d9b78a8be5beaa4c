/*
 * Contract for menu button colors and drawables resolved from a Context, plus an extra-color flag.
 */
package hu.obratix.android.view.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IResourceProvider {
	public Integer getMenuButtonBackgroundColor(Context context);

	public Drawable getMenuButtonBackgroundDrawable(Context context);

	public Drawable getMenuArrowButton(Context context);

	boolean hasExtraColor();
}
