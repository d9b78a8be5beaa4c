/*
 * Shows the news list with two extra menu entries, one opening the message list and one opening
 * the favourite news list filtered to a fixed category id. On back press it asks for confirmation,
 * then closes and clears the stored login credentials.
 */
package hu.obratix.nfl.modules.news.client;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.android.view.ICallback;
import hu.obratix.modules.news.client.NewsListView;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.social.client.NFLMessagesListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Az üzenetek listázásáért felelős View komponens.
 */
public class NFLNewsListView extends NewsListView {

    /**
     * Ids of the menu items added in onPrepareOptionsMenu and matched in onOptionsItemSelected.
     */
    protected final static int MESSAGES = 990;
    protected final static int FAVOURITE_NEWS = 991;

    /**
     * A képernyőn megjelenő főmenü elemeinek kezelése.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == MESSAGES) {
            Intent intent = new Intent(this, NFLMessagesListView.class);
            startActivity(intent);
        } else if (item.getItemId() == FAVOURITE_NEWS) {
            Intent intent = new Intent(this, NFLFavoriteNewsListView.class);
            // A one-element category id list is passed as a Serializable extra to the favourites
            // screen.
            List<Long> categoryIds = new ArrayList<Long>();
            categoryIds.add(2006596L);
            intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", (Serializable) categoryIds);
            startActivity(intent);
        } else {
            // Any other item goes to the inherited menu handling.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The inherited menu is built first so its items can then be removed. Both new items use
        // order 1, and returning true keeps the menu shown.
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(R.id.mi_info);
        menu.removeItem(998);
        menu.add(Menu.NONE, MESSAGES, 1, getString(R.string.menu_uzenetek)).setIcon(R.drawable.icon_uzenetek);
        menu.add(Menu.NONE, FAVOURITE_NEWS, 1, getString(R.string.menu_hirek_kedvencek)).setIcon(R.drawable.menu_favorite);
        
        return true;
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // On confirmation it closes the screen, then resets the saved login and the HTTP client's
        // credentials.
        showDecision(R.string.msg_exit_confirm, new ICallback() {
            @Override
            public void callback() {
                finish();
                LoginPrefs lp = new LoginPrefs();
                lp.resetCredentials(NFLNewsListView.this);
                httpClient.clearCredentials();
            }
        });
    }
}
