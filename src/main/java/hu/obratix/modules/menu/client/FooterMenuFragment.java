/*
 * Fragment that inflates the footer menu layout and hands itself, the view and its host activity
 * to the injected IFooterMenuUtil, which does the footer setup.
 */
package hu.obratix.modules.menu.client;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;

import roboguice.fragment.RoboFragment;

public class FooterMenuFragment extends RoboFragment {

	private BaseFragmentActivity<?, ?> parent;

	@Inject
	IFooterMenuUtil util;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.footer_menu_fragment, container, false);

		// The host activity must be a BaseFragmentActivity; any other host makes this cast throw
		// ClassCastException.
		parent = (BaseFragmentActivity<?, ?>) getActivity();
		util.init(this, view, parent);
		return view;
	}

	public void refreshDisplay() {
		// nop;
	}
}
