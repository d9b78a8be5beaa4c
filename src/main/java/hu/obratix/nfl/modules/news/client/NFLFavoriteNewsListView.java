/*
 * A news list screen for favourites. It opens with a slide animation, drops the inherited
 * favourite-news menu entry, hides the footer bar fragment on every resume if one is attached, and
 * on back it simply finishes.
 */
package hu.obratix.nfl.modules.news.client;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import hu.obratix.nfl.R;

public class NFLFavoriteNewsListView extends NFLNewsListView {

    @Override
    public void onCreateImpl(final Bundle savedInstanceState) throws Throwable {
        super.onCreateImpl(savedInstanceState);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(FAVOURITE_NEWS);
        return true;
    }

    @Override
    protected void onResumeImpl() throws Throwable {
        super.onResumeImpl();

        // Looked up by tag on each resume; nothing is done when no fragment has that tag.
        final Fragment footerbar = getSupportFragmentManager().findFragmentByTag("fragment_footer_bar");
        if (footerbar != null) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(footerbar);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
