/*
 * Marker interface for document services, adding nothing to IAndroidService.
 */
package hu.obratix.modules.document.rest;

import hu.obratix.android.service.IAndroidService;

public interface IBaseDocumentService extends IAndroidService {

}
