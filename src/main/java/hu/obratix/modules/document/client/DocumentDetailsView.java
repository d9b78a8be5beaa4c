/*
 * Activity that shows a single document's name, breadcrumb path, upload date, format and
 * description. onCreateImpl binds the layout to the injected presenter and a new
 * DocumentDetailsModel and looks up the text views. It then copies the path and the DocumentVo
 * from intent extras into the model and calls refreshView to paint them. The file-open handler
 * routes to the presenter, which downloads the document held in the model, and the back key closes
 * any open dialog before leaving.
 */
package hu.obratix.modules.document.client;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BaseFragmentActivity;
import hu.obratix.android.view.generic.EnumNameResolver;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.DocumentFormat;
import hu.obratix.core.vo.DocumentVo;

import java.text.SimpleDateFormat;

public class DocumentDetailsView
        extends
        BaseFragmentActivity<IDocumentDetailsPresenter, DocumentDetailsModel>
        implements IDocumentDetailsView {

    /**
     * Intent key under which callers put the serializable DocumentVo; DocumentOpenedView reads the
     * same key.
     */
    public final static String DOCUMENT_DETAILS = "documentDetails";

    @Inject
    private IDocumentDetailsPresenter presenter;

    private TextView textDocUploadDate;
    private TextView textDocFormat;
    private TextView textDocPath;
    private TextView textDocName;
    private TextView textDescription;

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {

        // Runs first so the model and layout exist before the views are looked up and the model is
        // filled below.
        super.afterOnCreate(R.layout.document_details_view, presenter,
                new DocumentDetailsModel());

        textDocPath = (TextView) findViewById(R.id.textDocPath);
        textDocName = (TextView) findViewById(R.id.textDocName);
        textDocUploadDate = (TextView) findViewById(R.id.textDocUploadDate);
        textDocFormat = (TextView) findViewById(R.id.textDocFormat);
        textDescription = (TextView) findViewById(R.id.textDescription);

        // The path is optional; without it the path view keeps its layout text.
        if (getIntent().getExtras() != null
                && getIntent().hasExtra(DocumentListFragment.DOCUMENT_PATH)) {
            model.setPath(getIntent().getStringExtra(DocumentListFragment.DOCUMENT_PATH));
        }

        if (getIntent().getExtras() != null
                && getIntent().getExtras().containsKey(
                DocumentDetailsView.DOCUMENT_DETAILS)) {
            // The title comes from the document name only when the details extra is present.
            model.setDetails((DocumentVo) getIntent().getSerializableExtra(
                    DocumentDetailsView.DOCUMENT_DETAILS));
            setTitle(model.getDetails().getName());
        }

        refreshView();
    }

    /**
     * Takes a View, matching a click-handler signature, and hands off to the presenter, which
     * reads the document from the model.
     */
    public void openFile(final View v) {
        presenter.openFile();
    }

    @Override
    public void refreshView() {

        // Each field is written only when its source is set, so a missing path or upload date
        // leaves the earlier text in place.
        if (model.getPath() != null) {
            textDocPath.setText(model.getPath());

        }

        if (model.getDetails() != null) {

            textDocName
                    .setText(model.getDetails().getName() == null ? ""
                            : model.getDetails().getName());

            if (model.getDetails().getUploadDate() != null) {
                // Formats as year.month.day with a trailing dot, in the device's default locale.
                final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.");
                final String str = sdf.format(model.getDetails()
                        .getUploadDate());
                textDocUploadDate.setText(str);
            }

            if (model.getDetails().getFormat() != null) {

                final EnumNameResolver<DocumentFormat> resolver = new EnumNameResolver<DocumentFormat>(
                        this, DocumentFormat.class);
                final String formatText = model.getDetails().getFormat()
                        .name().toLowerCase();

                textDocFormat.setText(formatText);
            }

            textDocFormat
                    .setText(model.getDetails().getFormat() == null ? ""
                            : model.getDetails().getFormat().name());

            // A null description is shown as empty text.
            textDescription
                    .setText(model.getDetails().getDescription() == null ? ""
                            : model.getDetails().getDescription());
        }

    }

    @Override
    public String getScreenCode() {
        return "document_details";
    }

    @Override
    public void onBackPressed() {
        DialogUtil.dismissIfOpen();
        super.onBackPressed();
    }
}
