/*
 * Loads the complaint list for ComplainListFragment. initAfterAssign creates the
 * ComplainServiceOperations, so it must run before readAsyncDataStart, which asks the service for
 * the complaints of the filter's category code. readAsyncDataFinish then puts the returned list
 * into the model.
 */
package hu.obratix.modules.complain.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.modules.complain.rest.ComplainServiceOperations;

import java.util.List;

/**
 * A lista nezetet biztosito fragment-hez tartozo presenter. 
 *
 */
public class ComplainListPresenter extends ListAndFilterPresenter<ComplainListItemVO
, ComplainFilter, List<ComplainListItemVO>> {
	private ComplainServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		filterOperations = new ComplainServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataStart(
			DefaultCallback<List<ComplainListItemVO>> callback) {
        filterOperations.getComplainList(model.getFilter().getCategoryCode(), callback);
	}
	
	/**
	 * The service response replaces the model's whole item list, and the rows are rendered from
	 * that list.
	 */
	@Override
	public void readAsyncDataFinish(String idPrefix,
			List<ComplainListItemVO> resp) {
		 ((ListAndFilterModel) model).setItems(resp);
	}

}
