package hu.obratix.modules.document.client;

import android.content.Context;

import hu.obratix.android.view.BasePresenter;
import hu.obratix.modules.document.rest.DocumentServiceOperations;

public class GalleryPresenter extends
        BasePresenter<GalleryModel, Void> implements IGalleryPresenter {

    private DocumentServiceOperations documentOperations;

    @Override
    protected void initAfterAssign() {
        // The view is cast to Context, so it must be one, such as an Activity, or this throws
        // ClassCastException.
        documentOperations = new DocumentServiceOperations(
                (Context) view);

    }

    @Override
    public void viewResumed() {


    }

    @Override
    public void viewPaused() {


    }

    @Override
    public void getImages() {
        // Only redraws the view; nothing is fetched here.
        view.refreshView();
    }

}
