/*
 * Service contract returning a list of traffic info objects for a given Long radius.
 */
package hu.obratix.trafficinfo.service;

import hu.obratix.trafficinfo.vo.TrafficInfoVO;

import java.util.List;

public interface TrafficInfoServiceRestInterface {
	public List<TrafficInfoVO> getTrafficInfo(Long radius);
}
