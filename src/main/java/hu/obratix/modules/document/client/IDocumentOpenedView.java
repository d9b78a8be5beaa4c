/*
 * View contract for the opened-document screen; adds no methods.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IBaseView;

public interface IDocumentOpenedView extends IBaseView{
	
}
