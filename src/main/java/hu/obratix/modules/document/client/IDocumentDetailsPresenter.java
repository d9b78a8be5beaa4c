/*
 * Presenter for document details; adds a request to open the file.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IPresenter;

public interface IDocumentDetailsPresenter extends
		IPresenter<DocumentDetailsModel> {
	void openFile();
}
