/*
 * Presenter for the opened-document screen; adds no methods of its own.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IPresenter;

public interface IDocumentOpenedPresenter extends
		IPresenter<DocumentDetailsModel> {
	
}
