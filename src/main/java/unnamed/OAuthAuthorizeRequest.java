/*
 * Builds and completes an OAuth2 authorize request. The constructor stores the app id, scopes,
 * options, settings and listener. buildAuthUrl assembles the authorization URL from the endpoint
 * host, the OAuth parameters, the device locale and extra options. handleRedirect passes the
 * returned URI and the listener to the redirect handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthorizeRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class OAuthAuthorizeRequest extends BaseAuthRequest
{
    public final String appId;
    public final String[] scopes;
    public final Bundle options;
    public final AppSettings settings;
    public final AuthListener listener;
    
    public OAuthAuthorizeRequest(final AuthorizeRequest authorizeRequest, final String newAppId, final String[] array, final Bundle options, final AppSettings settings, final AuthListener listener) {
        super(authorizeRequest);
        this.appId = newAppId;
        this.scopes = array;
        this.options = options;
        this.settings = settings;
        this.listener = listener;
        // Only a wrapped authorize request tags the options with the interactive request type.
        // Options must be non-null here or putString throws.
        if (authorizeRequest != null) {
            options.putString("InteractiveRequestType", "com.amazon.identity.auth.device.authorization.request.authorize");
        }
    }
    
    @Override
    public String buildAuthUrl(final Context context) throws AuthError {
        final String packageName = context.getPackageName();
        final String logTag = AuthUtils.LOG_TAG;
        try {
            final EndpointDomainBuilder builder = new EndpointDomainBuilder(context, this.settings);
            builder.serviceType = ServiceType.AUTHORIZATION;
            final AuthConstants.BundleKey regionKey = AuthConstants.BundleKey.REGION;
            // An explicit region in the options overrides the default one
            if (this.options.containsKey(regionKey.key)) {
                builder.region = f.b.h.f.e.k(this.options.getString(regionKey.key));
            }
            final String params = AuthUtils.getOAuthParams(context, packageName, this.appId, this.scopes, this.requestId, true, false, this.options);
            final String host = builder.getHost();
            final String language = "&language=" + Locale.getDefault().toString();
            // The URL is the host, then the /ap/oa path, the OAuth parameters, a language
            // parameter such as en_US from the default locale, and the extra option parameters, in
            // that order.
            final String rawUrl = host + "/ap/oa" + params + language + AuthUtils.getExtraParams(this.options);
            // Parsing with URL checks that the string is well-formed. A malformed one becomes an
            // AuthError of type bad parameter.
            final String url = new URL(rawUrl).toString();
            AuthLogger.logWithInfo(AuthUtils.LOG_TAG, "Generating OAUTH2 URL", "url=" + url);
            return url;
        }
        catch (final MalformedURLException e) {
            throw new AuthError("MalformedURLException", e, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
        }
    }
    
    @Override
    public boolean handleRedirect(final Uri uri, final Context context) {
        int n;
        if (this.request != null) {
            n = 1;
        }
        else {
            n = 0;
        }
        // The flag tells the redirect handler whether a wrapped request was given. The redirect is
        // always reported as handled.
        RedirectHandler.handleResponse(context, uri, this.scopes, n != 0, this.listener);
        return true;
    }
}
