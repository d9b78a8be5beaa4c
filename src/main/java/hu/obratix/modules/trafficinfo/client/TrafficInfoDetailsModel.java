/*
 * Holds the single TrafficInfoVO that TrafficInfoDetailsView fills from its launching intent and
 * then displays; isAsync always reports true.
 */
package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.trafficinfo.vo.TrafficInfoVO;

public class TrafficInfoDetailsModel extends BaseModel {

	private static final long serialVersionUID = 2752523153524448207L;
	private TrafficInfoVO details;

	@Override
	public boolean isAsync() {
		return true;
	}

	public TrafficInfoVO getDetails() {
		return details;
	}

	public void setDetails(TrafficInfoVO details) {
		this.details = details;
	}
}
