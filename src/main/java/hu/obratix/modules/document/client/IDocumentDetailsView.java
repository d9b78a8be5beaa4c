/*
 * View contract for the document details screen; adds no methods.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IBaseView;

public interface IDocumentDetailsView extends IBaseView{
	
}
