package hu.obratix.modules.trafficinfo.client;

import hu.obratix.android.view.list.AsyncFilter;

/**
 * Filter of the traffic info list: the items of the area id are read from the server.
 */
public class TrafficInfoFilter implements AsyncFilter {
	private static final long serialVersionUID = 1L;

	private String title;
	private Long areaId;

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}
}
