/*
 * Activity shell for the read-message screen that only supplies its layout to the base screen
 * class.
 */
package hu.obratix.modules.message.client;

import hu.obratix.android.view.fragment.GeneralFragmentScreen;
import hu.obratix.base.R;

public class ReadMessageView extends GeneralFragmentScreen implements IReadMessageView{

	public ReadMessageView() {
		super(R.layout.read_message_view);
	}
	
	
}
