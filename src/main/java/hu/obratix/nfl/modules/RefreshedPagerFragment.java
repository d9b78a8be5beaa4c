/*
 * Marks a pager adapter that NFLPagerFragment can ask to reload its data on resume.
 */
package hu.obratix.nfl.modules;

public interface RefreshedPagerFragment {
    public void refreshData();
}
