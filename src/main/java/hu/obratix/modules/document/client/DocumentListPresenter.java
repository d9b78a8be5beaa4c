/*
 * Loads one document directory from the remote service and turns the answer into list rows.
 * readAsyncDataStart asks DocumentServiceOperations for the children of the filter's parent id.
 * readAsyncDataFinish puts subdirectories first and documents after, optionally sorted by highest
 * id first, and numbers the rows by position. openFile downloads the selected row's document in
 * the background.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.http.FileDownloader;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.base.vo.DocumentDirListItem;
import hu.obratix.base.vo.DocumentDirVO;
import hu.obratix.core.vo.DocumentVo;
import hu.obratix.document.vo.GetDocumentDirVO;
import hu.obratix.modules.document.rest.DocumentServiceOperations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DocumentListPresenter
        extends
        ListAndFilterPresenter<DocumentDirListItem, DocumentFilter, GetDocumentDirVO> {

    private DocumentServiceOperations filterOperations;

    @Override
    public void initAfterAssign() {
        // Created from the presenter's context; readAsyncDataStart needs it, so initAfterAssign
        // must run first.
        filterOperations = new DocumentServiceOperations(getContext());
    }

    @Override
    public void readAsyncDataStart(final DefaultCallback<GetDocumentDirVO> callback) {
        filterOperations.listDocumentDir(model.getFilter().getParent(),
                callback);
    }

    @Override
    public void readAsyncDataFinish(final String errorMsg, final GetDocumentDirVO resp) {

        // Starts empty, so a null response still replaces the model's items with an empty list.
        final ArrayList<DocumentDirListItem> documnetDirListitems = new ArrayList<DocumentDirListItem>();

        if (resp != null) {
            // Row ids are positions in the combined list: with two directories and three
            // documents, directories get 0 and 1, documents get 2, 3 and 4.
            int i = 0;
            final List<DocumentDirVO> dirList = resp.getDirs();
            final List<DocumentVo> docList = resp.getDocs();

            if (dirList != null && dirList.size() > 0) {

                for (final DocumentDirVO dirVO : dirList) {
                    documnetDirListitems.add(new DocumentDirListItem(
                            Long.valueOf(i), dirVO));
                    i++;
                }
            }

            if (docList != null) {

                // With the "TIME" sorter, documents are ordered by descending id, e.g. ids 3, 9, 5
                // become 9, 5, 3. The response's own list is sorted in place, and directories keep
                // server order.
                if ((model.getSorterOptions() != null)
                        && model.getSorterOptions().getString().equals("TIME")) {

                    Collections.sort(docList,
                            new Comparator<DocumentVo>() {
                                @Override
                                public int compare(final DocumentVo item1, final DocumentVo item2) {
                                    return item2.getId().compareTo(
                                            item1.getId());
                                }
                            });
                }

                for (final DocumentVo documentVO : docList) {
                    documnetDirListitems.add(new DocumentDirListItem(
                            Long.valueOf(i), documentVO));
                    i++;
                }
            }
        }
        ((ListAndFilterModel) model).setItems(documnetDirListitems);
    }

    public void openFile() {
        // Assumes the selected row is a document; the fragment calls this only for rows whose
        // getDir() is null.
        final DocumentVo document = model.getSelectedItem().getDoc();
        final FileDownloader fileDownloader = new FileDownloader(getContext());
        new DownloadFilesTask(fileDownloader, document).execute((String) null);
    }

}
