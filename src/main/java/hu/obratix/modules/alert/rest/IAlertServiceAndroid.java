/*
 * Empty service type that AlertServiceOperations hands to its superclass.
 */
package hu.obratix.modules.alert.rest;

import hu.obratix.android.service.IAndroidService;

public interface IAlertServiceAndroid extends IAndroidService {

}
