/*
 * Presenter for the opened-document screen whose lifecycle and async-read hooks all do nothing;
 * the view fills its DocumentDetailsModel from intent extras.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;

public class DocumentOpenedPresenter extends BasePresenter<DocumentDetailsModel, Void> implements IDocumentOpenedPresenter {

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

}
