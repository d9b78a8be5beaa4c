/*
 * Loads traffic info for the list. initAfterAssign creates the service operations object that
 * readAsyncDataStart needs, readAsyncDataStart requests items for the filter's area id, and
 * readAsyncDataFinish stores the returned list as the model's items.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.list.ListAndFilterModel;
import hu.obratix.android.view.list.ListAndFilterPresenter;
import hu.obratix.modules.trafficinfo.rest.TrafficInfoServiceOperations;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.util.List;

public class TrafficInfoListPresenter extends
		ListAndFilterPresenter<TrafficInfoVO, TrafficInfoFilter, List<TrafficInfoVO>> {

	private TrafficInfoServiceOperations filterOperations;

	@Override
	public void initAfterAssign() {
		filterOperations = new TrafficInfoServiceOperations(getContext());
	}
	
	@Override
	public void readAsyncDataStart(DefaultCallback<List<TrafficInfoVO>> callback) {
		// Only the filter's area id reaches the service; its title is not sent.
		filterOperations
		.getTrafficInfo(model.getFilter().getAreaId(), callback);
	}
	
	@Override
	public void readAsyncDataFinish(String taskId, List<TrafficInfoVO> data) {
		((ListAndFilterModel<TrafficInfoVO, TrafficInfoFilter>) model).setItems(data);
	}
}
