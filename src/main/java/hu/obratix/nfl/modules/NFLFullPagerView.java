/*
 * Extends the full-screen pager with two options-menu entries: one opens the messages list, the
 * other opens the favourite news list filtered to one fixed category id. Each time the menu is
 * prepared, the info item and the item with id 998 are removed and both entries are appended.
 * Selections of those two ids are handled here, and any other id falls back to the superclass. The
 * CATEGORY and FAVORITE extra keys are read by NFLPagerFragment.
 */
package hu.obratix.nfl.modules;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.android.view.pager.FullPagerView;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFLFullPagerView extends FullPagerView {

    public static final String CATEGORY = "category_code";
    public static final String FAVORITE = "favorite";

    /**
     * Menu item ids for the two added entries; a superclass item with the same id would be taken
     * over by the switch below.
     */
    private final static int MESSAGES = 990;

    private final static int FAVOURITE_NEWS = 991;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts true so both handled cases report the selection as consumed; only the default
        // branch returns the superclass answer.
        boolean result = true;

        // Handle item selection
        switch (item.getItemId()) {
            case MESSAGES:
                Intent messages = new Intent(this, NFLMessagesListView.class);
                startActivity(messages);
                break;

            case FAVOURITE_NEWS:
                Intent hirek = new Intent(this, NFLFavoriteNewsListView.class);
                // The single-id filter list goes in as a Serializable extra, under the same key
                // name that NFLPagerFragment and the push service use for category filters.
                List<Long> list = new ArrayList<Long>();
                list.add(Long.valueOf(2006596));
                hirek.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST",
                        (Serializable) list);
                startActivity(hirek);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The superclass runs first so its items exist before removal; Menu.removeItem does
        // nothing for an id that is not present.
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(R.id.mi_info);
        menu.removeItem(998);

        menu.add(0, MESSAGES, 1,
                this.getString(R.string.menu_uzenetek)).setIcon(
                        R.drawable.icon_uzenetek);

        menu.add(0, FAVOURITE_NEWS, 1,
                this.getString(R.string.menu_hirek_kedvencek)).setIcon(
                        R.drawable.menu_favorite);

        // Returning true lets the menu be shown.
        return true;
    }
}
