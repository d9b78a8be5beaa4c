/*
 * Serves a replaceable array of page fragments to a ViewPager. setPages removes the old fragments
 * from the FragmentManager and notifies the pager, and getItemPosition reports every item as gone,
 * so the pager rebuilds all pages from the new array. Page titles and supported action types are
 * read from the page fragments themselves.
 */
package hu.obratix.android.view.swipeview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import hu.obratix.android.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragmentSwipeViewAdapter extends FragmentPagerAdapter {

    private AbstractPageFragment<?>[] pages;
    private FragmentManager fm;

    public DynamicFragmentSwipeViewAdapter(final FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    @Override
    public Fragment getItem(final int i) {
        return getPages()[i];
    }

    @Override
    public int getCount() {
        return getPages().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPages()[position].getPageTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page instead of keeping
        // fragments from the old array.
        return POSITION_NONE;
    }

    /**
     * The selected page's action types are copied into a new list, so callers can change the
     * result without touching the page's own list.
     */
    public List<BaseFragment.FragmentEvent> getSupportedActionTypes(int selectedPosition) {
        ArrayList<BaseFragment.FragmentEvent> list = new ArrayList<BaseFragment.FragmentEvent>();
        AbstractPageFragment<?> event = (AbstractPageFragment) getItem(selectedPosition);
        list.addAll(event.getSupportedActionTypes());
        return list;
    }

    public AbstractPageFragment<?>[] getPages() {
        return pages;
    }

    public void setPages(AbstractPageFragment<?>[] pages) {
        // Each old fragment is removed in its own transaction; commit schedules the removal rather
        // than running it at once.
        if (this.pages != null) {
            for (AbstractPageFragment<?> sf : this.pages) {
                fm.beginTransaction().remove(sf).commit();
            }
        }

        this.pages = pages;
        notifyDataSetChanged();

    }
}
