package hu.obratix.alert.service;

import hu.obratix.alert.vo.AlertVO;
import hu.obratix.poi.vo.LocationVO;

import java.util.List;

/**
 * REST contract for the alerts issued since a given time for the given locations.
 */
public interface AlertServiceRestInterface {
	List<AlertVO> getAlerts(Long fromTime, List<LocationVO> location);
}
