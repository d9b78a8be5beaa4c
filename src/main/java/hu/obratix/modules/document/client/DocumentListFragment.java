/*
 * Browses a document directory tree one level per screen. initComponentFromIntent builds a
 * DocumentFilter from intent extras (title, parent directory id, breadcrumb path, display flags,
 * sorter options) and stores it in the model, and the presenter uses it to fetch that directory.
 * Tapping a directory starts another DocumentListView for it, passing the grown path and the
 * flags. Tapping a document either opens the details screen or downloads it at once, depending on
 * needDetails. refreshView shows the breadcrumb above the list.
 */
package hu.obratix.modules.document.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.base.vo.DocumentDirListItem;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.menu.enumeration.DisplayFlag;
import hu.obratix.menu.vo.SorterOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentListFragment extends
        ListAndFilterFragment<DocumentDirListItem, DocumentFilter> {

    public static final int DOCUMENT_ACTIVITY_REQUEST_CODE = 22;
    /**
     * Intent key for the breadcrumb string; DocumentDetailsView reads it too.
     */
    public final static String DOCUMENT_PATH = "documentPath";

    @Inject
    protected DocumentListPresenter presenter;

    @Inject
    protected ILocalDb localDb;

    private TextView textDocPath;
    /**
     * Breadcrumb of parent titles, each followed by ">"; it stays empty on a screen started
     * without a parent id.
     */
    private String path = "";

    /**
     * Decides what tapping a document does: true shows DocumentDetailsView, false downloads
     * directly. It is set only when the intent carries a parent id and otherwise stays false.
     */
    private boolean needDetails;

    public DocumentListFragment() {
        super(R.id.main_list, R.layout.document_list_item);
    }

    @Override
    protected IListAndFilterPresenter<DocumentDirListItem, DocumentFilter> getListPresenter() {
        return presenter;
    }

    @Override
    public void initComponentFromIntent(final Intent intent) {
        final DocumentFilter filter = new DocumentFilter();
        // The title falls back to the title_documents string unless the intent supplies one.
        filter.setTitle(getResources().getText(R.string.title_documents).toString());

        if (intent != null) {
            if (intent.hasExtra("ItemsListView_FILTER_TITLE")) {
                final String screenTitle = (String) intent
                        .getSerializableExtra("ItemsListView_FILTER_TITLE");
                filter.setTitle(screenTitle);
            }
            // Parent id, path and display flags are handled only when a parent id extra is
            // present.
            if (intent.hasExtra("ItemsListView_FILTER_PARENT_ID")) {
                final Long parent = (Long) intent
                        .getSerializableExtra("ItemsListView_FILTER_PARENT_ID");
                filter.setParent(parent);

                // The long parameter overrides the parent id and starts the path afresh from this
                // screen's title. Otherwise the incoming path is extended, e.g. "A>" with title
                // "B" gives "A>B>".
                if (intent.hasExtra("ListAndFilterFragment_longparam")) {
                    final Long rootId = (Long) intent
                            .getSerializableExtra("ListAndFilterFragment_longparam");
                    filter.setParent(rootId);
                    path = filter.getTitle() + ">";
                } else if (intent.hasExtra(DOCUMENT_PATH)) {
                    final String pathString = (String) intent
                            .getSerializableExtra(DOCUMENT_PATH);
                    path = pathString + filter.getTitle() + ">";
                }

                @SuppressWarnings("unchecked")
                final ArrayList<DisplayFlag> flag = (ArrayList<DisplayFlag>) intent
                        .getSerializableExtra("ItemsListView_DISPLAY_FLAGS");
                // Details are wanted unless the first display flag is hide_document_detail; a
                // missing, null or empty flag list also gives true.
                if (!intent.hasExtra("ItemsListView_DISPLAY_FLAGS") || flag == null || flag.size() <= 0
                        || !flag.get(0).equals(DisplayFlag.hide_document_detail)) {
                    needDetails = true;
                } else {
                    needDetails = false;
                }
            }

            if (intent.hasExtra("ItemsListView_SORTER_OPTIONS")) {
                final SorterOptions tmp = (SorterOptions) intent
                        .getSerializableExtra("ItemsListView_SORTER_OPTIONS");
                model.setSorterOptions(tmp);
            }
        } else {
            // default root directory
            filter.setParent(1L);
        }

        // The filter is stored even when the intent is null, so the presenter always finds one.
        model.setFilter(filter);

    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        setDisplaysItemCount(true);
        super.onCreateImpl(savedInstanceState);
        super.afterOnCreate(R.layout.document_list_and_filter_fragment,
                presenter, new ListAndFilterModel<>());
    }

    @Override
    public void itemSelected() {
        // Each row holds either a directory or a document, and a directory is checked first.
        if (model.getSelectedItem().getDir() != null) {
            final Intent intent = new Intent(parent, DocumentListView.class);
            intent.putExtra("ItemsListView_FILTER_PARENT_ID", model.getSelectedItem().getDir().getId());
            intent.putExtra("ItemsListView_FILTER_TITLE", model.getSelectedItem().getDir().getName());
            intent.putExtra(DOCUMENT_PATH, path);

            // needDetails alternates by level. A screen with details sends hide_document_detail,
            // so its child downloads directly. A screen without details sends no flags, so its
            // child, which has a parent id, shows details.
            if (needDetails) {
                intent.putExtra("ItemsListView_DISPLAY_FLAGS",
                        new ArrayList<DisplayFlag>(Collections.singletonList(DisplayFlag.hide_document_detail)));
            }

            startActivity(intent);

        } else {
            // A direct open goes through the presenter, which downloads the selected row's
            // document.
            if (!needDetails) {
                // megnyitjuk kozvetlenul
                presenter.openFile();

            } else {
                final Intent intent = new Intent(parent,
                        DocumentDetailsView.class);
                // The DocumentVo goes as a serializable extra together with the current path, so
                // the details screen can show both.
                intent.putExtra(
                        DocumentDetailsView.DOCUMENT_DETAILS,
                        model.getSelectedItem().getDoc());
                intent.putExtra(DOCUMENT_PATH, path);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        // Result code 1 from a started screen triggers a fresh remote read of this directory;
        // requestCode is not checked.
        if (resultCode == 1) {
            presenter.onRemoteFilterChange();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Looked up here so refreshView can write the breadcrumb.
        textDocPath = (TextView) view.findViewById(R.id.textDocPath);

        return view;
    }

    @Override
    protected void setItemName(final TextView itemName, final DocumentDirListItem item) {
        String str = "";

        if (item.getDir() != null) {
            str = item.getDir().getName();
        } else if (item.getDoc() != null) {
            str = item.getDoc().getName();
        }
        itemName.setText(str);

    }

    @Override
    protected void setItemBackground(final LinearLayout menuItemLayout, final DocumentDirListItem item) {
    }

    @Override
    protected void setExtraFields(final View row, final DocumentDirListItem item, final int position) {
        final ImageView image = (ImageView) row.findViewById(R.id.item_image);
        final ImageView rigth_arrow_btn = (ImageView) row
                .findViewById(R.id.rigth_arrow_btn);

        final LinearLayout item_layout = (LinearLayout) row
                .findViewById(R.id.item_layout);

        // Directories get the folder icon, dark background and right arrow; documents get the file
        // icon, light background and no arrow. Rows with neither are left untouched.
        if (item.getDir() != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.directory);

            item_layout.setBackgroundColor(getResources().getColor(
                    R.color.background_dark));
            rigth_arrow_btn.setVisibility(View.VISIBLE);

        } else if (item.getDoc() != null) {
            image.setVisibility(View.VISIBLE);
            image.setImageResource(R.drawable.file);

            rigth_arrow_btn.setVisibility(View.GONE);
            item_layout.setBackgroundColor(getResources().getColor(
                    R.color.background_light));
        }
    }

    @Override
    protected boolean needRemoteReadOnQuickSearch() {
        return false;
    }

    @Override
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
        // Returns an empty list, so this fragment declares no supported fragment events.
        final List<BaseFragment.FragmentEvent> events = new ArrayList<BaseFragment.FragmentEvent>();
        return events;
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The path is rewritten after every base refresh, and the view is made visible even when
        // the path is empty.
        textDocPath.setText(path);
        textDocPath.setVisibility(View.VISIBLE);
    }

}
