/*
 * View contract for the read-message screen, adding nothing to the base view.
 */
package hu.obratix.modules.message.client;

import hu.obratix.android.view.IBaseView;

public interface IReadMessageView extends IBaseView{
}
