/*
 * Service type that NewsServiceOperations passes to AndroidOperations; it adds no members.
 */
package hu.obratix.modules.news.rest;

import hu.obratix.android.service.IAndroidService;

public interface INewsServiceAndroid extends IAndroidService {

}
