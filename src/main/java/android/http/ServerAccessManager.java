package android.http;

import com.google.inject.Inject;

import hu.obratix.android.http.HttpClientContext;
import hu.obratix.android.http.IServerAccessManager;
import hu.obratix.android.http.RestAndroidInterface;

import org.codegist.crest.CRest;
import org.codegist.crest.CRestBuilder;
import org.codegist.crest.HttpClientRestService;

/**
 * Builds the CRest proxies of the REST interfaces over the shared http client. The end point is
 * the server the app's settings name (HttpClientContext.getRestHttpProps(): ObratixPrefs server
 * url plus config_context_path); CRest's service.end-point overrides the @EndPoint of every
 * interface, so hosts written in @EndPoint are never called.
 */
public class ServerAccessManager implements IServerAccessManager {

	@Inject
	private HttpClientContext httpClientContext;

	@Override
	public <T extends RestAndroidInterface> T getRestMethods(Class<T> restInterface) {
		return getRestMethods(restInterface, createCRestClient());
	}

	@Override
	public <T extends RestAndroidInterface> T getRestMethods(Class<T> restInterface, CRest crest) {
		return crest.build(restInterface);
	}

	@Override
	public CRest createCRestClient() {
		httpClientContext.initHttpClient();
		return new CRestBuilder().overrideDefaultConfigWith(httpClientContext.getRestHttpProps())
				.setRestService(new HttpClientRestService(httpClientContext.getHttpClient())).expectsJson().build();
	}

}
