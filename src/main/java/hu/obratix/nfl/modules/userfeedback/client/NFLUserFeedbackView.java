/*
 * Feedback screen built on the shared user feedback view; it keeps the options menu shown and
 * slides in from the right when created.
 */
package hu.obratix.nfl.modules.userfeedback.client;

import android.os.Bundle;
import android.view.Menu;

import hu.obratix.modules.userfeedback.client.UserFeedbackView;
import hu.obratix.nfl.R;

public class NFLUserFeedbackView 
extends UserFeedbackView{
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returns true without calling the superclass, so the menu is displayed as it stands.
		return true;
	}

	@Override
	public void onCreateImpl(Bundle savedInstanceState) throws Throwable {
		super.onCreateImpl(savedInstanceState);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

}
