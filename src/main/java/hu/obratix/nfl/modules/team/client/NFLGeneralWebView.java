/*
 * Shared base for the app's web page screens. After the inherited setup it adds a slide
 * transition. In the options menu it replaces the inherited info item with a favourite-teams item
 * that opens the team chooser. Any other menu selection goes to the base class.
 */
package hu.obratix.nfl.modules.team.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import hu.obratix.modules.webview.client.GeneralWebView;
import hu.obratix.nfl.R;
import hu.obratix.nfl.modules.team.ChooseTeamView;

public class NFLGeneralWebView extends GeneralWebView {

    /**
     * Menu id offset from Menu.NONE; onOptionsItemSelected compares against it to recognise the
     * favourite-teams item.
     */
    private static final int SELECT_FAVOURITE_TEAMS_ID = Menu.NONE + 992;

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true when the favourite item was handled here; otherwise it returns the base
        // class's answer.
        boolean ret = true;
        if (item.getItemId() == SELECT_FAVOURITE_TEAMS_ID) {
            final Intent intent = new Intent(this, ChooseTeamView.class);
            startActivity(intent);
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The removal runs after the base preparation, so it acts on the menu as the base class
        // left it.
        menu.removeItem(R.id.mi_info);
        menu.add(Menu.NONE, SELECT_FAVOURITE_TEAMS_ID, Menu.NONE + 1,
                getString(R.string.menu_kedvenc_csapatok)).setIcon(R.drawable.menu_favorite);
        return true;
    }

}
