/*
 * View contract for the full news screen, adding nothing to IBaseView.
 */
package hu.obratix.modules.news.client;

import hu.obratix.android.view.IBaseView;

public interface IFullNewsView extends IBaseView {

}
