/*
 * Hosts a ViewPager whose pages come from subclasses through createPages and are served by a
 * DynamicFragmentSwipeViewAdapter. onCreateView wires a page listener, builds the adapter and
 * loads the first page set before attaching it to the pager, and onPagesChanges can be called
 * again later to replace the whole set. The selected index is kept in currentPage, and each page
 * change refreshes the new page and the parent's content actions. showDecision offers a yes/cancel
 * dialog.
 */
package hu.obratix.android.view.swipeview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import hu.obratix.android.view.BaseModel;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.android.view.ICallback;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.fragment.MainContentFragment;
import hu.obratix.android.view.fragment.SubjectOfActions;
import hu.obratix.base.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class DynamicFragmentSwipeView<CM extends BaseModel> extends BaseFragment<BasePresenter<CM, Serializable>, CM>
        implements MainContentFragment, SubjectOfActions {
    protected ViewPager mViewPager;
    private DynamicFragmentSwipeViewAdapter pagerAdapter;
    /**
     * Index of the last page reported by onPageSelected; it starts at 0, so the first page is used
     * until a selection event arrives.
     */
    private int currentPage;

    /**
     * Replaces every page at once; the adapter drops the old fragments, then the parent and the
     * page at currentPage are refreshed, so currentPage must still be a valid index in the new
     * set.
     */
    public void onPagesChanges() {
        AbstractPageFragment<?>[] pages = createPages();
        pagerAdapter.setPages(pages);
        parent.refreshView();
        ((AbstractPageFragment) pagerAdapter.getItem(currentPage)).refreshView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        mViewPager = view.findViewById(R.id.swipe_view);

        // The listener reads pagerAdapter only when a page is selected, so assigning the adapter
        // further down is early enough.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((AbstractPageFragment) pagerAdapter.getItem(position)).refreshView();
                // currentPage still holds the old index here; getSupportedActionTypes reads the
                // pager's current item instead, so it already sees the new page.
                parent.refreshContentActions();
                currentPage = position;
                doOnPageChange();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The adapter must exist before onPagesChanges fills it, and setAdapter comes after so the
        // pager starts with its pages in place.
        pagerAdapter = new DynamicFragmentSwipeViewAdapter(getActivity().getSupportFragmentManager());
        onPagesChanges();

        mViewPager.setAdapter(pagerAdapter);

        PagerTitleStrip pagerTitleStrip = view.findViewById(R.id.pager_title_strip);
        pagerTitleStrip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        return view;
    }

    /**
     * Hook run after each page selection, once currentPage holds the new index; it does nothing by
     * default.
     */
    public void doOnPageChange() {

    }

    public void positionChanged() {
    }

    protected abstract AbstractPageFragment<?>[] createPages();

    @Override
    public void initComponentFromIntent(Intent intent) {
    }

    @Override
    public void initComponentFromArgs(Bundle args) {
    }

    @Override
    public void refreshView() {
        // Only pages reporting isCreateDone are refreshed; the others are left alone.
        AbstractPageFragment[] pages = pagerAdapter.getPages();
        for (AbstractPageFragment<?> page : pages) {
            if (page.isCreateDone()) {
                page.refreshView();
            }
        }
    }

    @Override
    public List<FragmentEvent> getSupportedActionTypes() {
        // Before onCreateView builds the adapter, or when it holds no pages, an empty list is
        // returned instead of asking a page.
        return pagerAdapter != null && pagerAdapter.getCount() > 0 ? pagerAdapter.getSupportedActionTypes(mViewPager.getCurrentItem()) : new ArrayList<FragmentEvent>();
    }

    @Override
    public void onFragmentEvent(BaseFragment<?, ?> source, FragmentEvent eventCode) {
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap; only the yes button runs cb, and
     * cancel just closes the dialog.
     */
    public void showDecision(int msgId, final ICallback cb) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msgId);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                cb.callback();
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public int getCurrentPage() {
        return currentPage;
    }

}
