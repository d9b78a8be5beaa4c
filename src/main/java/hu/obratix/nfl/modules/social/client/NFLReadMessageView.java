/*
 * Message reading screen with the same menu handling as NFLMessagesListView: it slides in from the
 * right, drops two inherited menu items and adds one that opens the favourite news list. The entry
 * added in onPrepareOptionsMenu and the case in onOptionsItemSelected share FAVOURITE_NEWS, so
 * both must change together; other ids fall through to the base class.
 */
package hu.obratix.nfl.modules.social.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.modules.message.client.ReadMessageView;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.news.client.NFLFavoriteNewsListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NFLReadMessageView extends ReadMessageView
{

    private static final int FAVOURITE_NEWS = 991;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) throws Throwable
    {
        super.onCreateImpl(savedInstanceState);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
                
        
        switch (item.getItemId()) {
        case FAVOURITE_NEWS:
            Intent intent = new Intent(this,NFLFavoriteNewsListView.class);
            List<Long> lista = new ArrayList<Long>();
            lista.add(Long.valueOf(2006596L));
            // The cast picks the Serializable putExtra overload; the list holds exactly one
            // category id.
            intent.putExtra("ItemsListView_FILTER_CATEGORY_ID_LIST", (Serializable)lista);
            startActivity(intent);
            
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
        
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        // Removals only take effect because the base menu is built first; an id that is absent is
        // ignored.
        menu.removeItem(R.id.mi_info);
        menu.removeItem(998);
        menu.add(0, FAVOURITE_NEWS, 1, getString(R.string.menu_hirek_kedvencek)).setIcon(
                R.drawable.menu_favorite);
        // True lets the menu be displayed.
        return true;
    }
    
}
