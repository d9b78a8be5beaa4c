/*
 * Runs an OAuth 1.0a handshake during construction: the constructor builds a consumer and the
 * package's own provider for fixed endpoints, then start() fetches a request token, calls
 * retrieveVerifier on the returned authorization URL, and exchanges that verifier for an access
 * token kept in the static accessToken array. Consumer and provider are static, so each new
 * instance replaces the pair used by the static getAccessToken(String). It also builds HTTP Basic
 * authorization headers.
 */
package hu.obratix.android.http.oauth;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

public class OAuthHelper {

    public static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
    public static final String CONSUMER_NAME = "mobileClient";
    public static final String SECRET_CONSUMER_KEY = "YOUR_CONSUMER_SECRET";
    /**
     * Holds token and token secret after a successful start(); if any handshake step throws, the
     * assignment is skipped and the earlier value stays.
     */
    public static String[] accessToken = null;
    /**
     * Static, so shared by all instances; the most recent constructor call decides which consumer
     * and provider are used.
     */
    private static OAuthConsumer mConsumer;
    private static OAuthProvider mProvider;
    private String mCallbackUrl;
    private Context context;

    public OAuthHelper(Context context, String scope, String callbackUrl) throws UnsupportedEncodingException{
        this(context, CONSUMER_KEY, SECRET_CONSUMER_KEY, scope, callbackUrl);
    }

    public OAuthHelper (Context context, String consumerKey, String consumerSecret, String scope, String callbackUrl) throws UnsupportedEncodingException{

        mConsumer = new CommonsHttpOAuthConsumer(consumerKey, consumerSecret);
        mProvider = new CommonsHttpOAuthProvider(
                 "http://10.0.5.100:8080/srest/oauth/request_token",
                 "http://10.0.5.100:8080/srest/oauth/access_token",
                 "http://10.0.5.100:8080/srest/oauth/user-authorization"
        );
        // Switches the provider to the OAuth 1.0a flow, in which the access token request carries
        // the verifier.
        mProvider.setOAuth10a(true);


        // A null callback becomes "oob", the OAuth value for an out-of-band flow with no redirect
        // callback.
        mCallbackUrl = (callbackUrl == null) ? "oob" : callbackUrl;
        this.context = context;
        // The whole handshake runs synchronously inside the constructor; start() catches every
        // exception, so construction completes even when the handshake fails.
        start();
    }

    /**
     * Retrieves a request token for the consumer.
     * @return The authorization website url returned by the provider.
     * @throws OAuthMessageSignerException
     * @throws OAuthNotAuthorizedException
     * @throws OAuthExpectationFailedException
     * @throws OAuthCommunicationException
     */
    public String getRequestToken() throws OAuthMessageSignerException, OAuthNotAuthorizedException, OAuthExpectationFailedException, OAuthCommunicationException {

        // The provider stores the request token and secret on mConsumer, which is why start() can
        // read mConsumer.getToken() right after this call.
        String authUrl = mProvider.retrieveRequestToken(mConsumer, mCallbackUrl);
        return authUrl;

    }

    /**
     * Returns the authorization website url of the provider.
     * @return
     * @throws OAuthMessageSignerException
     * @throws OAuthNotAuthorizedException
     * @throws OAuthExpectationFailedException
     * @throws OAuthCommunicationException
     */
    public String callUserAuthorization() throws OAuthMessageSignerException, OAuthNotAuthorizedException, OAuthExpectationFailedException, OAuthCommunicationException {

        String authUrl = mProvider.getAuthorizationWebsiteUrl();
        return authUrl;
    }

    /**
     * Retrieves the access token with the given verifier.
     * @param verifier
     * @return Token and token secret of the consumer.
     * @throws OAuthMessageSignerException
     * @throws OAuthNotAuthorizedException
     * @throws OAuthExpectationFailedException
     * @throws OAuthCommunicationException
     */
    public static String[] getAccessToken(String verifier) throws OAuthMessageSignerException, OAuthNotAuthorizedException, OAuthExpectationFailedException, OAuthCommunicationException {

        // Exchanges the request token held by mConsumer; the provider writes the resulting access
        // token and secret back onto mConsumer.
        mProvider.retrieveAccessToken(mConsumer, verifier);

        // Read after the exchange, so index 0 is the access token and index 1 its secret.
        return new String[]{ mConsumer.getToken(), mConsumer.getTokenSecret() };

    }

    void start()  {

        try {

            String uri = getRequestToken();

            // The cast works because the constructor always builds this package's
            // CommonsHttpOAuthProvider; retrieveVerifier returns an empty string on success or
            // null on failure, and that value becomes the verifier.
            String verifier = ((CommonsHttpOAuthProvider) mProvider).retrieveVerifier(uri, mConsumer, mConsumer.getToken());
            accessToken = getAccessToken(verifier);

        } catch (Exception e) {
            // Failures are only printed; callers see them as accessToken keeping its previous
            // value.
            e.printStackTrace();
        }

    }

    public static String[] getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(final String[] accessToken) {
        OAuthHelper.accessToken = accessToken;
    }

    /**
     * Example: user "ann" with password bytes "pw" gives "ann:pw", encoded without line breaks to
     * "Basic YW5uOnB3"; the password bytes are read as UTF-8 text.
     */
    public static String calculateAuthentication(String userRealName, byte[] encodedPassword) {

        String basicAuthentication = null;
        try {
            basicAuthentication = userRealName +
                    ":" + new String(encodedPassword, "UTF-8");

            basicAuthentication = "Basic " + Base64.encodeToString(basicAuthentication.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Returns null if the platform reports UTF-8 as unsupported.
            e.printStackTrace();
            basicAuthentication = null;
        }

        return basicAuthentication;
    }

}
