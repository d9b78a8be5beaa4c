/*
 * Presenter contract for the read-message screen, bound to its model type.
 */
package hu.obratix.modules.message.client;

import hu.obratix.android.view.IPresenter;

public interface IReadMessagePresenter extends IPresenter<ReadMessegeModel>{

}
