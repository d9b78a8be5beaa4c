/*
 * Presenter for the gallery screen; adds an image-loading request.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.IPresenter;

public interface IGalleryPresenter extends IPresenter<GalleryModel> {

	void getImages();
}
