/*
 * Activity that shows an opened document or image. onCreateImpl binds the layout and a new
 * DocumentDetailsModel. It then reads either the DocumentVo under DocumentDetailsView's key, which
 * only sets the title, or an image file path. refreshView decodes that file into the ImageView.
 */
package hu.obratix.modules.document.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.inject.Inject;

import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.base.R;
import hu.obratix.core.vo.DocumentVo;

import java.io.File;

public class DocumentOpenedView extends
        BaseFragmentActivity<IDocumentOpenedPresenter, DocumentDetailsModel>
        implements IDocumentOpenedView {

    public final static String DOCUMENT_NAME = "documentOpened";
    public final static String DOCUMENT_IMAGE_PATH = "documentImagePath";

    @Inject
    private IDocumentOpenedPresenter presenter;

    private WebView documentView;
    /**
     * An empty string means no image; refreshView compares against it, so the field must not be
     * null.
     */
    private String path = "";

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {

        super.afterOnCreate(R.layout.document_opened_view, presenter,
                new DocumentDetailsModel(), R.string.title_document);

        documentView = (WebView) findViewById(R.id.documentView);

        // The details extra takes precedence: when both extras are present the image path is
        // ignored and nothing is drawn.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(
                DocumentDetailsView.DOCUMENT_DETAILS)) {

            model.setDetails((DocumentVo) getIntent().getSerializableExtra(
                    DocumentDetailsView.DOCUMENT_DETAILS));

            setTitle(model.getDetails().getName());

        } else if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(DOCUMENT_IMAGE_PATH)) {
            path = (String) getIntent().getSerializableExtra(DOCUMENT_IMAGE_PATH);
        }

        refreshView();
    }

    @Override
    public void refreshView() {

        if (!path.equals("")) {
            final File imgFile = new File(path);
            // A missing file is skipped silently, leaving the ImageView as the layout defines it.
            if (imgFile.exists()) {

                // Decodes the whole file at full size on the calling thread.
                final Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

                final ImageView myImage = (ImageView) findViewById(R.id.openedImage);

                myImage.setImageBitmap(myBitmap);

            }
        }

    }

    @Override
    public String getScreenCode() {
        return "document_opened";
    }

}
