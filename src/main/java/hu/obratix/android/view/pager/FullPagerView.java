/*
 * Fragment screen that only hands the full_pager_screen layout to its base class and marks itself
 * as an IFullPagerView.
 */
package hu.obratix.android.view.pager;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class FullPagerView extends GeneralFragmentScreen implements IFullPagerView {

    public FullPagerView() {
	super(R.layout.full_pager_screen);
    }



}
