/*
 * View contract for the gallery screen, with no extra methods.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IBaseView;

public interface IGalleryView extends IBaseView{
	
}
