/*
 * Loads the current device's messages from the server for the list screen, stores them in the
 * model and sorts them newest first. After each load it records the read time in message
 * preferences and broadcasts a message-change event for listeners.
 */
package hu.obratix.modules.message.client;

import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.message.vo.MessageListItem;
import hu.obratix.modules.message.db.MsgPrefs;
import hu.obratix.modules.message.rest.MessageServiceOperations;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageListPresenter extends ListAndFilterPresenter<MessageListItem, MessageFilter, List<MessageListItem>> {

	private MessageServiceOperations filterOperations;
	
	@Override public void initAfterAssign() {
		// Created once the context is assigned, because the service operations need it;
		// readAsyncDataStart depends on this having run.
		filterOperations = new MessageServiceOperations(getContext());
	}

	@Override public void readAsyncDataStart(DefaultCallback<List<MessageListItem>> callback) {
		ObratixPrefs obratixPrefs = new ObratixPrefs();
		// Requests messages for this device's id, and the result arrives through the callback
		// supplied by the base class.
		filterOperations.getUserMessagesWithDevice(-1L, obratixPrefs.getDeviceId(getContext()), callback);
	}

	@Override public void readAsyncDataFinish(String result, List<MessageListItem> resp) {
		((ListAndFilterModel) model).setItems(resp);
		MsgPrefs prefs = new MsgPrefs();
		prefs.setLastMsgReadTime(getContext());
		BroadcastHelper.sendBroadcast(getContext(), new BroadcastEvent("EVENT_MSG_CHANGE", null));
	}
	
	// Newest messages first
	@Override public void sortElements(List<MessageListItem> subList){
		Collections.sort(subList, new Comparator<MessageListItem>() {
	    	@Override public int compare(MessageListItem lhs, MessageListItem rhs) {
	    		// Comparing rhs to lhs reverses the natural date order, so a later date sorts
	    		// first.
	    		return rhs.getMsgDate().compareTo(lhs.getMsgDate());
	        }
	    });
	}

}
