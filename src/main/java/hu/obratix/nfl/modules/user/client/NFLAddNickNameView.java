/*
 * Nickname screen that adds a slide transition after the inherited setup. It returns true from
 * onPrepareOptionsMenu without calling the base, so the inherited menu preparation is skipped.
 */
package hu.obratix.nfl.modules.user.client;

import android.os.Bundle;
import android.view.Menu;

import hu.obratix.modules.userprofile.client.AddNickNameView;
import hu.obratix.nfl.R;

public class NFLAddNickNameView extends AddNickNameView {

    @Override
    public void onCreateImpl(final Bundle savedInstanceState)
            throws Throwable {
        super.onCreateImpl(savedInstanceState);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        return true;
    }

}
