/*
 * Marker view contract for the user news details screen; declares nothing.
 */
package hu.obratix.modules.user_news.client;

import hu.obratix.android.view.IBaseView;

public interface IUserNewsDetailsView extends IBaseView {
}
