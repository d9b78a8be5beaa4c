package hu.obratix.android.http.oauth;

import java.util.Map;

import oauth.signpost.OAuth;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.commonshttp.HttpRequestAdapter;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;
import oauth.signpost.http.HttpParameters;
import oauth.signpost.http.HttpRequest;
import oauth.signpost.http.HttpResponse;

import org.apache.http.client.methods.HttpGet;

/**
 * This class extends {@link oauth.signpost.commonshttp.CommonsHttpOAuthProvider} to include a method that calls the
 * authorization website programmatically with a request token.
 */
public class CommonsHttpOAuthProvider extends oauth.signpost.commonshttp.CommonsHttpOAuthProvider {

    private static final long serialVersionUID = -4192635894814184688L;

    /**
     * Invokes the parent constructor in {@link oauth.signpost.commonshttp.CommonsHttpOAuthProvider}
     * 
     * @see oauth.signpost.commonshttp.CommonsHttpOAuthProvider#CommonsHttpOAuthProvider(String, String, String)
     * @param requestTokenEndpointUrl
     * @param accessTokenEndpointUrl
     * @param authorizationWebsiteUrl
     */
    public CommonsHttpOAuthProvider(String requestTokenEndpointUrl, String accessTokenEndpointUrl,
            String authorizationWebsiteUrl) {
        super(requestTokenEndpointUrl, accessTokenEndpointUrl, authorizationWebsiteUrl);
    }

    /**
     * Sends a GET request to the authorization website, with the request token set as an additional parameter of the
     * consumer, and stores the decoded response as response parameters.
     * 
     * @param authWebsiteUrl Authorization website base url.
     * @param consumer Consumer instance which receives the request token as additional parameter.
     * @param requestToken The request token which will be sent in the parameters.
     * @return An empty string on success, or null if the request failed.
     * @throws OAuthMessageSignerException
     * @throws OAuthNotAuthorizedException
     * @throws OAuthExpectationFailedException
     * @throws OAuthCommunicationException
     */
    public synchronized String retrieveVerifier(String authWebsiteUrl, OAuthConsumer consumer, String requestToken)
            throws OAuthMessageSignerException, OAuthNotAuthorizedException, OAuthExpectationFailedException,
            OAuthCommunicationException {
        String verifier = null;
        HttpResponse response = null;
        HttpRequest request = null;

        Map<String, String> defaultHeaders = getRequestHeaders();

        try {
            request = createGetRequest(authWebsiteUrl);

            for (String header : defaultHeaders.keySet()) {
                request.setHeader(header, defaultHeaders.get(header));
            }

            HttpParameters httpParameters = new HttpParameters();
            httpParameters.put(OAuth.OAUTH_TOKEN, requestToken, true);

            // Set the parameters as additional parameters.
            consumer.setAdditionalParameters(httpParameters);
            try {
                consumer.sign(request);
            } finally {
                consumer.setAdditionalParameters(null);
            }

            // Send the request to the Authorization website.
            response = sendRequest(request);

            int code = response.getStatusCode();

            if (code >= 300) {
                handleUnexpectedResponse(code, response);
            }
            
            final HttpParameters responseParams = OAuth.decodeForm(response.getContent());
            setResponseParameters(responseParams);
            verifier = "";
        } catch (Exception e) {
            // Failures are reported by a null result.
        } finally {
            try {
                closeConnection(request, response);
            } catch (Exception e) {
                throw new OAuthCommunicationException(e);
            }
        }

        return verifier;
    }

    @SuppressWarnings({ "unchecked" })
    protected HttpRequest createGetRequest(String endpointUrl) throws Exception {
        HttpGet gatstatus = new HttpGet(endpointUrl);
        
        HttpRequest request = new HttpRequestAdapter(gatstatus);

        return request;
    }

}
