/*
 * Presenter for the document details screen; its lifecycle and async-read hooks are empty, so only
 * the view fills the model, from intent extras. openFile takes the details already in the model
 * and downloads them on a background task.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.http.FileDownloader;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.core.vo.DocumentVo;

public class DocumentDetailsPresenter extends
        BasePresenter<DocumentDetailsModel, Void> implements IDocumentDetailsPresenter {

    @Override
    public void initAfterAssign() {

    }

    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {
    }

    @Override
    public void readAsyncDataStart(final DefaultCallback<Void> callback) {

    }

    @Override
    public void readAsyncDataFinish(final String errorMsg, final Void resp) {

    }

    @Override
    public void openFile() {
        // The details must already be in the model; the view sets them from the DOCUMENT_DETAILS
        // extra.
        final DocumentVo document = model.getDetails();
        final FileDownloader fileDownloader = new FileDownloader(getContext());
        // The cast makes execute receive a one-element array holding null rather than a null
        // array; DownloadFilesTask never reads the argument.
        new DownloadFilesTask(fileDownloader, document).execute((String) null);
    }
}
