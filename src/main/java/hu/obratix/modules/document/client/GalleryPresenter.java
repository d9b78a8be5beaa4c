/*
 * Presenter that fetches an album's images. initAfterAssign creates the service from the view,
 * which therefore must be a Context. getImages then refreshes the view, requests NORMAL_IMAGE
 * versions of the album's documents, and stores the returned paths in the model.
 */
package hu.obratix.modules.document.client;

import android.content.Context;
import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.modules.document.rest.DocumentServiceOperations;

import java.util.List;

public class GalleryPresenter extends
        BasePresenter<GalleryModel, Void> implements IGalleryPresenter {

    private DocumentServiceOperations documentOperations;

    @Override
    protected void initAfterAssign() {
        // The cast requires the attached view to be a Context, such as the hosting activity.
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
        // The grid loads its images by document id; the files saved here are what sharing posts.
        view.refreshView();
        // The album must be set in the model before this runs. The refresh above happens before
        // the request, so it shows the model as it was.
        documentOperations.getImagesByIds(model.getAlbum().getName(), model.getAlbum().getDocuments(),
                ImageSize.NORMAL_IMAGE, new DefaultCallback<List<String>>() {
                    @Override
                    public void receiveResult(Bundle resultData, List<String> files) {
                        // The list is copied into an array of the same size. The view is not
                        // refreshed here, so the files reach the screen only on a later refresh.
                        model.setFiles(files.toArray(new String[files.size()]));
                    }
                });
    }

}
