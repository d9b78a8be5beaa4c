/*
 * Callback taking a FragmentEvent and its source fragment, which may be null.
 */
package hu.obratix.android.view.fragment;

import hu.obratix.android.view.fragment.BaseFragment.FragmentEvent;

public interface OnFragmentEventListener {

	void onFragmentEvent(BaseFragment<?, ?> baseFragment, FragmentEvent eventCode);

}
