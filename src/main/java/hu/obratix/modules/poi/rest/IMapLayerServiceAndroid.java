/*
 * Empty interface that MapLayerServiceAndroid implements and MapLayerServiceOperations passes to
 * AndroidOperations.
 */
package hu.obratix.modules.poi.rest;

import hu.obratix.android.service.IAndroidService;

public interface IMapLayerServiceAndroid extends IAndroidService {

}
