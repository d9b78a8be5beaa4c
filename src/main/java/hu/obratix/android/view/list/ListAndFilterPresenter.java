/*
 * Loads items for a list screen and narrows them into the model. The sync path runs a DbFilter
 * against the local database or takes the data of a StaticData filter. The async path sends the
 * filter, cast to ServiceFilter, to FilterOperations, and readAsyncDataFinish stores the response
 * or records an insufficient_filter error. localFilterOnModel applies the quick search through
 * filterChain and then sortElements, and writes the sub-list, which keeps the selection.
 */
package hu.obratix.android.view.list;

import hu.obratix.android.service.FilterOperations;
import hu.obratix.android.service.IFilterOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.IActivityView;
import hu.obratix.core.intf.ListItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListAndFilterPresenter<I extends ListItem, F extends Filter, R> extends BasePresenter<ListAndFilterModel<I, F>, R> implements IListAndFilterPresenter<I, F> {

    private IFilterOperations filterOperations;

    @Override
    public void initAfterAssign() {
        // readAsyncDataStart uses this, so initAfterAssign has to run first.
        filterOperations = new FilterOperations(getContext());
    }

    public F getFilter() {
        return model.getFilter();
    }

    public String getQuickSearchFilter() {
        return model.getQuickSearchFilter();
    }

    @Override
    public void readSyncDataIntoModel() throws SQLException {
        F f = getFilter();
        // Any filter that is not a DbFilter is cast to StaticData; another type throws
        // ClassCastException, and a null filter fails when getData is called.
        if (f instanceof DbFilter) {
            DbFilter<I, ?> fil = (DbFilter<I,?>) f;
            List<I> queryList = fil.filter(localDb);
            model.setItems(queryList);
        }
        else {
            StaticData<I> fil = (StaticData<I>) f;
            model.setItems(fil.getData());
        }
    }

    @Override
    public boolean isFilteredByUser() {
        // True for any non-empty search string.
        return model.getQuickSearchFilter()!=null&&!model.getQuickSearchFilter().equals("");
    }

    @Override
    public void readAsyncDataStart(DefaultCallback<R> callback) {
        // The current filter must be a ServiceFilter.
        filterOperations.filter((ServiceFilter) getFilter(), callback);
    }

    @Override
    public void readAsyncDataFinish(String result, R resp) {
        // On insufficient_filter the items become null and the sub-list is emptied, and the error
        // code makes the fragment show list_no_filter. Any other result clears the error and casts
        // the response to the item list without a check.
        if ("insufficient_filter".equals(result)) {
            model.setErrCode(result);
            model.setItems(null);
            model.setSubList(new ArrayList<I>());
        }
        else {
            model.setErrCode(null);
            model.setItems((List<I>) resp);
        }
    }

    @Override
    public final void localFilterOnModel() {
        List<I> items = model.getItems();
        if(items!=null){
            List<I> subList = filterChain(items);
            sortElements(subList);
            model.setSubList(subList);
        }
    }

    protected List<I> filterChain(List<I> items) {
        // Builds a new list and leaves the loaded items untouched.
        List<I> subList = new ArrayList<I>();
        String quickSearchFilter = getQuickSearchFilter();
        for (int i = 0; i < items.size(); ++i) {
            I item = items.get(i);
            // With no search term every item passes. Otherwise the match is a case-insensitive
            // substring of the name, for example "dos" matches "Obratix".
            if (quickSearchFilter==null||quickSearchFilter.equals("")) {
                subList.add(item);
            }
            else {
                String name = item.getName();
                // For example, the term "Ob" and the name "Obratix" give lengths 2 ≤ 7, and
                // "obratix" contains "ob", so the item is kept; names shorter than the term are
                // skipped.
                if (quickSearchFilter.length()<=name.length()&&name.toLowerCase().indexOf(quickSearchFilter.toLowerCase())>-1) {
                    subList.add(item);
                }
            };
        }
        return subList;
    }

    /**
     * Empty hook that sorts the filtered list in place before it is stored.
     */
    protected void sortElements(List<I> subList) {
    }

    @Override
    public void viewResumed() {
    }

    @Override
    public void viewPaused() {

    }

    @Override
    public void goToDetailsView(Class<? extends IActivityView> viewClass, I item) {
        viewManager.forwardToView(viewClass, item);
    }


}
