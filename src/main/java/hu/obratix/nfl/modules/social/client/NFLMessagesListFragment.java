/*
 * Opens the read-message screen for the message currently selected in the list model, replacing
 * the inherited selection handling.
 */
package hu.obratix.nfl.modules.social.client;

import android.content.Intent;

import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.modules.message.client.MessageListFragment;

public class NFLMessagesListFragment extends MessageListFragment {
	@Override
	public void itemSelected() {
		Intent intent = new Intent(parent, NFLReadMessageView.class);
		// The selection is read from the model cast to ListAndFilterModel and passed under the
		// extra key the read screen receives.
		intent.putExtra("ListAndFilterFragment_id",
				((ListAndFilterModel) model).getSelectedItem());

		startActivity(intent);
	}
}
