/*
 * Hides the request's body parameters while the parent OAuth manager signs it, then puts them
 * back, so the parent's signing step never sees the body parameters.
 */
package hu.obratix.android.http.oauth;

import java.util.Map;

import org.codegist.common.lang.Pair;
import org.codegist.crest.HttpRequest;
import org.codegist.crest.oauth.OAuthenticator;
import org.codegist.crest.oauth.Token;
import org.codegist.crest.security.OAuthentificationManager;

public class CustomAuthenticationManager extends OAuthentificationManager {

    public CustomAuthenticationManager(OAuthenticator oauth, Token accessToken) {
        super(oauth, accessToken);
    }

    @Override
    public void sign(HttpRequest.Builder request, Pair<String, String>... properties) {
        Map<String, Object> params = request.getBodyParams();
        // The map is restored only after super.sign returns; if signing throws, the builder keeps
        // null body parameters.
        request.setBodyParams(null);
        super.sign(request, properties);
        request.setBodyParams(params);
    }

}
