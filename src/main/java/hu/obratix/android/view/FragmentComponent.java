/*
 * Holds a fragment with its tag and optional linear layout parameters, as a plain data holder.
 */
package hu.obratix.android.view;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;

@Deprecated
public class FragmentComponent {
	public Fragment fragment;
	public String tag;
	/**
	 * Stays null when the two-argument constructor is used.
	 */
	LinearLayout.LayoutParams layoutParams;

	public FragmentComponent(Fragment fragment, String tag) {
		this.fragment = fragment;
		this.tag = tag;

	}

	public FragmentComponent(Fragment fragment, String tag,
			LinearLayout.LayoutParams layoutParams) {
		this.fragment = fragment;
		this.tag = tag;
		this.layoutParams = layoutParams;
	}

}
