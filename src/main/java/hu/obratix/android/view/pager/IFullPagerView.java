/*
 * Marker view type for the full-screen pager, with no members beyond IBaseView.
 */
package hu.obratix.android.view.pager;

import hu.obratix.android.view.IBaseView;

public interface IFullPagerView extends IBaseView{

}
