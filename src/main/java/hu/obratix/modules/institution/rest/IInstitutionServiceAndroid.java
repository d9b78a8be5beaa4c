/*
 * Declares nothing of its own beyond IAndroidService.
 */
package hu.obratix.modules.institution.rest;

import hu.obratix.android.service.IAndroidService;

public interface IInstitutionServiceAndroid extends IAndroidService {
   
}
