/*
 * REST service contract for fetching map layers, either all of them or those changed since a given
 * value.
 */
package hu.obratix.poi.service;

import hu.obratix.poi.vo.MapLayerVO;

import java.util.List;

/**
 * 
 * Map layer REST service interface
 *
 */
public interface MapLayerServiceRestInterface {

	public List<MapLayerVO> getAllMapLayer();

	public List<MapLayerVO> getChangedMapLayers(Long since);

}
