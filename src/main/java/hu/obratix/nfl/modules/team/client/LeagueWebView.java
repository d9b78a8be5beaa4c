package hu.obratix.nfl.modules.team.client;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.nfl.R;

/**
 * Opens the league teams page, teams.html, in the shared web view.
 */
public class LeagueWebView extends NFLGeneralWebView {
    @Override
    public void onCreateImpl(final Bundle savedInstanceState) {
        final Intent i = getIntent();
        // The page and title extras go onto the launching intent before the base onCreateImpl
        // runs.
        i.putExtra("html_file_name", "teams.html");
        i.putExtra("title_resource_id", R.string.menu_csapat_liga);
        super.onCreateImpl(savedInstanceState);
    }

}
