/*
 * Fetches all card templates from the server through CardServiceOperations and stores the returned
 * list as the model's items.
 */
package hu.obratix.modules.card.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.modules.card.rest.CardServiceOperations;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.util.List;

public class CardTemplateListPresenter extends
		ListAndFilterPresenter<CardTemplateVO, CardTemplateFilter, List<CardTemplateVO>> {

	private CardServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		// filterOperations is created here, so readAsyncDataStart must not run before
		// initAfterAssign.
		filterOperations = new CardServiceOperations(getContext());
	}

	@Override
	public void readAsyncDataStart(final DefaultCallback<List<CardTemplateVO>> callback) {
		filterOperations.getAllTemplates(callback);
	}

	/**
	 * The response list replaces the model's items as it is.
	 */
	@Override
	public void readAsyncDataFinish(final String action, final List<CardTemplateVO> resp) {
		((ListAndFilterModel) model).setItems(resp);
	}

}
