/*
 * Shows the user's messages as a filterable list where each row has a mail icon, the message name
 * and a date-and-sender line, and opens the read screen for the chosen row. Loading goes through
 * the injected presenter returned by getListPresenter, while the shared ListAndFilterModel holds
 * the filter and the selected item. A refresh entry in the options menu asks the presenter to
 * reload from the server.
 */
package hu.obratix.modules.message.client;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import hu.obratix.android.http.ImageDownloader;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.android.view.fragment.BaseFragment;
import hu.obratix.android.view.list.IListAndFilterPresenter;
import hu.obratix.android.view.list.ListAndFilterFragment;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.base.R;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.message.vo.MessageListItem;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends ListAndFilterFragment<MessageListItem, MessageFilter>{

	@Override
	protected IListAndFilterPresenter<MessageListItem, MessageFilter> getListPresenter() {return presenter;}

	@Inject protected MessageListPresenter presenter;
	@Inject protected ILocalDb localDb;
	
	public MessageListFragment(){
		super(R.id.main_list, R.layout.message_list_item);
	}
	
	/**
	 * The display flags are set before the base creation runs, and afterOnCreate then binds the
	 * layout, the presenter and a new empty model.
	 */
	@Override public void onCreateImpl(Bundle savedInstanceState) {
		this.setDisplaysItemCount(true);
		this.setDisplayRowImage(true);
		super.onCreateImpl(savedInstanceState);
		this.afterOnCreate(R.layout.message_list_and_filter_fragment, presenter, new ListAndFilterModel<MessageListItem, MessageFilter>());
	}
	
	@Override public void initComponentFromIntent(Intent intent) {
		// The filter only carries a fixed screen title and sets no search criteria.
		MessageFilter filter = new MessageFilter();
		filter.setTitle("Üzenetek");
		model.setFilter(filter);
	}

	@Override protected void setItemName(TextView itemName, MessageListItem item) {
		itemName.setText(item.getName());
	}

	@Override protected void setItemImage(ImageView image, MessageListItem item, ImageDownloader imageDownloader) {
		if(item!=null){
			image.setImageDrawable(getResources().getDrawable(R.drawable.icon_mail_big));
		}
	}

	@Override
	protected void setExtraFields(View view, MessageListItem item, int position) {
		TextView message_title = (TextView) view.findViewById(R.id.message_title);
		// Builds "date - sender", adding the separator only when both parts exist; with no sender
		// the line is just the formatted date.
		String tmp = DateTimeUtil.formatDateTime(item.getMsgDate());
		if(item.getMsgDate()!=null && item.getSender()!=null)tmp+=" - ";
		if(item.getSender()!=null)tmp+=item.getSender();
		message_title.setText(tmp);
	}
	
	@Override public void itemSelected() {
		// The selected item goes under the key that ReadMessageFragment reads in
		// initComponentFromIntent, where it is cast back from a Serializable extra.
		Intent i = new Intent(this.parent, ReadMessageView.class);
		i.putExtra("ListAndFilterFragment_id", model.getSelectedItem());
		startActivity(i);
	}

	@Override public List<BaseFragment.FragmentEvent> getSupportedActionTypes() {
		return new ArrayList<>();
	}

	@Override protected void setItemBackground(LinearLayout menuItemLayout, MessageListItem item) {
	}

	/**
	 * Returning false keeps quick search from triggering a remote read.
	 */
	@Override protected boolean needRemoteReadOnQuickSearch() {return false;}

	@Override public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		menu.add(0, REFRESH_MENU_ID, 0, this.getString(R.string.title_refresh)).setIcon(R.drawable.option_menu_refresh);
	}
	
	@Override public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
    	// Only the refresh entry triggers a reload, and the method returns true for every item
    	// whatever the base handler returned.
    	if(item.getItemId()==REFRESH_MENU_ID){
			presenter.onRemoteFilterChange();
    	}
		return true;
	}
	
	private static final int REFRESH_MENU_ID = 999;
}
