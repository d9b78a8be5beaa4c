/*
 * Screen that hosts the feedback list by inflating its layout resource.
 */
package hu.obratix.modules.userfeedback.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class UserFeedbackListView extends GeneralFragmentScreen {

	public UserFeedbackListView() {
		super(R.layout.userfeedback_list_screen);
	}

}
