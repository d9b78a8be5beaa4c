/*
 * Contract for setting up a footer menu; FooterMenuFragment calls init from onCreateView with
 * itself, its inflated view and its host activity.
 */
package hu.obratix.modules.menu.client;

import android.view.View;

import hu.obratix.android.view.BaseFragmentActivity;

public interface IFooterMenuUtil {

	void init(FooterMenuFragment fragment, View view,
			BaseFragmentActivity<?, ?> parent);
}
