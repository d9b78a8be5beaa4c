/*
 * Screen that hosts the album list by inflating the album_list_screen layout through
 * GeneralFragmentScreen, adding no behaviour of its own.
 */
package hu.obratix.modules.document.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class AlbumsListView extends GeneralFragmentScreen {

    public AlbumsListView() {
        super(R.layout.album_list_screen);
    }
}
