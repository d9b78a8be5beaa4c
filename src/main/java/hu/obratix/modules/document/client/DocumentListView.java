/*
 * Screen hosting the document list by inflating document_list_screen through
 * GeneralFragmentScreen; DocumentListFragment starts it again for each subdirectory.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class DocumentListView extends GeneralFragmentScreen {

    public DocumentListView() {
        super(R.layout.document_list_screen);
    }
}
