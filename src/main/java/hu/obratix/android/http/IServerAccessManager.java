/*
 * Declares how to get REST interface proxies, optionally through a given CRest client, and how to
 * create one.
 */
package hu.obratix.android.http;

import org.codegist.crest.CRest;

public interface IServerAccessManager {
	<T extends RestAndroidInterface> T getRestMethods(Class<T> restInterface);

	<T extends RestAndroidInterface> T getRestMethods(Class<T> restInterface, CRest crest);

	CRest createCRestClient();
}
