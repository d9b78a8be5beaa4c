/*
 * Loads complaint list items for a list-and-filter screen. Once the presenter is assigned, it
 * builds a service helper from its context. Each read asks that helper for the list matching the
 * filter's category code, and the finished response is stored as the model's items.
 */
package hu.obratix.modules.user_news.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.modules.complain.rest.ComplainServiceOperations;

import java.util.List;

public class UserNewsListPresenter extends
		ListAndFilterPresenter<ComplainListItemVO, UserNewsFilter, List<ComplainListItemVO>> {

	private ComplainServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {

		filterOperations = new ComplainServiceOperations(getContext());
		
	}

	@Override
	public void readAsyncDataStart(
			DefaultCallback<List<ComplainListItemVO>> callback) {

		// Reads the category code from the model's current filter at call time, so a filter must
		// already be set. The helper is only created in initAfterAssign, so this must run after
		// that.
		filterOperations.getComplainList(((ListAndFilterModel<ComplainListItemVO,UserNewsFilter>)model).getFilter().getCategoryCode(), callback);
	}

	@Override
	public void readAsyncDataFinish(String queryResultId, List<ComplainListItemVO> resp) {
		((ListAndFilterModel<ComplainListItemVO,UserNewsFilter>)model).setItems(resp);
		
	}

	
}
