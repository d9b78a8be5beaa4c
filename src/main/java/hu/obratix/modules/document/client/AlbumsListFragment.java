/*
 * Shows albums as a list whose rows carry only a name and opens the gallery screen for the tapped
 * album. It uses the injected generic list-and-filter presenter with a fresh ListAndFilterModel.
 * Quick search runs without a remote read, and item data never changes a row's background.
 */
package hu.obratix.modules.document.client;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.android.view.list.StaticData;
import hu.obratix.base.R;
import hu.obratix.core.intf.ListItem;
import hu.obratix.core.vo.ExtendedListItemVO;

import java.util.List;

public class AlbumsListFragment extends
        ListAndFilterFragment<ExtendedListItemVO<List<Long>, Object>, StaticData<ListItem>> {

    @Inject
    protected ListAndFilterPresenter<ExtendedListItemVO<List<Long>, Object>, StaticData<ListItem>, ExtendedListItemVO<List<Long>, Object>> presenter;

    @Override
    protected IListAndFilterPresenter<ExtendedListItemVO<List<Long>, Object>, StaticData<ListItem>> getListPresenter() {
        return presenter;
    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        // Row images are switched off ahead of the base setup call.
        setDisplayRowImage(false);
        super.onCreateImpl(savedInstanceState);
        afterOnCreate(R.layout.album_list_and_filter_fragment, presenter, new ListAndFilterModel<>());
    }

    @Override
    public void itemSelected() {

        final ExtendedListItemVO<List<Long>, Object> selectedItem = super.model
                .getSelectedItem();

        final Intent intent = new Intent(parent, GalleryView.class);
        // The whole selected item travels as the "albumVO" extra, and the receiving screen has to
        // read the same key.
        intent.putExtra("albumVO", selectedItem);
        parent.startActivity(intent);

    }

    @Override
    protected void setItemName(final TextView itemName, final ExtendedListItemVO<List<Long>, Object> item) {
        itemName.setText(item.getName());

    }

    @Override
    protected void setItemBackground(final LinearLayout menuItemLayout, final ExtendedListItemVO<List<Long>, Object> item) {

    }

    @Override
    protected boolean needRemoteReadOnQuickSearch() {
        return false;
    }

}
