/*
 * Checks whether a URL string points at one of the app's own hosts.
 */
package app.sdk.util;

import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlValidator {
	public static boolean enabled = false;
	public static boolean isAppDomainUrl(String url) {
		if (TextUtils.isEmpty(url))
			return false;
		try {
			URI uri = new URI(url);
			String scheme = uri.getScheme();
			String authority = uri.getAuthority();
			if ((scheme == null) || (authority == null)) {
				return false;
			}
			if (!scheme.equals("http") && !scheme.equals("https")) {
				return false;
			}
			// matches needs the whole authority to fit, so only http or https URLs whose host is
			// one of two base names or a subdomain of them pass, and a port or user info makes the
			// check fail.
			if (authority.matches("(orderapp.example)|(ordr.example)|([A-Za-z0-9.]*\\.order" +
					"app.example)|([A-Z,a-z0-9.]*\\.ordr.example)")) {
				return true;
			} else if (authority.endsWith(".devhost.example")){
				return false;
			}
			return false;
		} catch (URISyntaxException e) {
			ZCrashLogger.logException(e);
			return false;
		}
	}
}
