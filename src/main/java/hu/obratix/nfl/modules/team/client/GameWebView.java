/*
 * Shows the games page. It stores the local asset games.html, the games menu title and the
 * local-asset source as extras on its own launching intent, before the inherited setup runs.
 */
package hu.obratix.nfl.modules.team.client;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.modules.menu.enumertaion.FunctionMenuType;
import hu.obratix.nfl.R;

public class GameWebView extends NFLGeneralWebView {
    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        final Intent i = getIntent();
        i.putExtra("html_file_name", "games.html");
        i.putExtra("title_resource_id", getString(R.string.menu_csapat_meccsek));
        i.putExtra("file_from", FunctionMenuType.WEB_VIEW_LOCAL_ASSET.name());
        // The extras are written before this call, so they are already on the intent while the
        // inherited setup runs.
        super.onCreateImpl(savedInstanceState);
    }
}
