/*
 * Screen that hosts the skin chooser layout and enters with a slide transition.
 */
package hu.obratix.nfl.modules.skin.client;

import android.os.Bundle;
import android.view.Menu;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.nfl.R;

public class ChooseSkinView extends GeneralFragmentScreen {

    public ChooseSkinView() {
	super(R.layout.choose_skin_view);
    }

    @Override
    public void onCreateImpl(final Bundle savedInstanceState)
            throws Throwable {
        super.onCreateImpl(savedInstanceState);
        // Called after the base setup so that the slide animations are used for this screen's
        // entry.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
	// Returning true lets the options menu be displayed without further preparation.
	return true;
    }
}
