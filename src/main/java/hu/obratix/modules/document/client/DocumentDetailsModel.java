/*
 * Holds state for the document details and opened screens: a document id, the serializable
 * DocumentVo received through the intent, and the breadcrumb path text shown above it. Each field
 * is a plain getter and setter pair and starts null.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.core.vo.DocumentVo;

public class DocumentDetailsModel extends BaseModel {

    private static final long serialVersionUID = -5849274338411753494L;

    private Long documentID;
    private DocumentVo details;
    /**
     * Breadcrumb string built by DocumentListFragment, such as "A>B>", shown as is.
     */
    private String path;


    @Override
    public boolean isAsync() {
        // Always true, marking the model as filled asynchronously for BaseModel.
        return true;
    }

    public Long getDocumentID() {
        return documentID;
    }

    public void setDocumentID(final Long documentID) {
        this.documentID = documentID;
    }

    public String getPath() {
        return path;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public DocumentVo getDetails() {
        return details;
    }

    public void setDetails(final DocumentVo details) {
        this.details = details;
    }

}
