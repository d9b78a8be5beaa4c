/*
 * Loads the poll list for PollListFragment: readAsyncDataStart requests every poll from the
 * service without filter fields, and readAsyncDataFinish stores the response as the model's items.
 */
package hu.obratix.modules.poll.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.modules.poll.rest.PollServiceOperations;
import hu.obratix.poll.vo.PollListItem;

import java.util.List;

public class PollListPresenter extends
		ListAndFilterPresenter<PollListItem, PollFilter, List<PollListItem>> {

	private PollServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		// The service is created after assignment because it needs the context.
		filterOperations = new PollServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<List<PollListItem>> callback) {
		filterOperations.getPollList(callback);
	}

	@Override
	public void readAsyncDataFinish(String result, List<PollListItem> resp) {
		((ListAndFilterModel<PollListItem, PollFilter>) model).setItems(resp);
	}

}
