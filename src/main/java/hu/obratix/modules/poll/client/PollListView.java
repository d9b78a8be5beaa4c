/*
 * A fragment screen whose constructor hands the poll list layout to its superclass.
 */
package hu.obratix.modules.poll.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class PollListView extends GeneralFragmentScreen {
    public PollListView() {
        super(R.layout.poll_list_screen);
    }
}
