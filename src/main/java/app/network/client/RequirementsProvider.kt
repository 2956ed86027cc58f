/*
 * Implements `Requirements` over an `SdkConfig`. Each call builds a fresh map from the config's
 * current values, so a token saved through `setAccessToken` appears in the next `getHeaders`
 * result. Headers carry client identity, the token, a locale code derived from the device's
 * default locale, the user agent, and any non-blank session overrides.
 */
package app.network.client

import java.util.Locale
import payments.zomato.clientbridge.TokenFetcher

class RequirementsProvider(private val config: SdkConfig, private val tokenFetcher: TokenFetcher) : Requirements {

    override fun setAccessToken(token: String) {
        // Writes into the config's mutable field, which `getHeaders` reads on every call.
        config.accessToken = token
    }

    override fun getServiceParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["service_type"] = config.serviceType
        map["country_id"] = config.countryId
        return map
    }

    override fun getHeaders(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["X-CONSUMER"] = "zomato_pas_android_sdk"
        map["X-APP-VERSION"] = "145"
        // Read at call time rather than cached, so a refreshed token is picked up.
        map["X-PAS-TOKEN"] = config.accessToken
        // The language code is adjusted using the country. pt_BR becomes "por", es_CL becomes
        // "es_cl" and pt_PT stays "pt". Any language not listed, for example "de", passes through
        // unchanged.
        var language = Locale.getDefault().language
        val country1 = Locale.getDefault().country

        if (language.equals("pt", true) && country1.equals("PT", true)) {
            language = "pt"
        } else if (language.equals("pt", true) && country1.equals("BR", true)) {
            language = "por"
        } else if (language.equals("in", true)) {
            // Android reports Indonesian with the legacy code "in"
            language = "id"
        } else if (language.equals("es", true) && country1.equals("CL", true)) {
            language = "es_cl"
        } else if (language.equals("cs", true)) {
            language = "cs"
        } else if (language.equals("sk", true)) {
            language = "sk"
        } else if (language.equals("pl", true)) {
            language = "pl"
        } else if (language.equals("it", true)) {
            language = "it"
        }

        map["X-PAS-LOCALE"] = language
        map["X-USER-AGENT"] = config.userAgent

        // Overrides are optional. Each non-blank value becomes its own header, and null or blank
        // values are omitted.
        config.overrides?.let { o ->
            if (!o.authorization.isNullOrBlank()) {
                map["AUTHORIZATION"] = o.authorization
            }
            if (!o.clientBaseUrl.isNullOrBlank()) {
                map["CLIENT_BASE_URL"] = o.clientBaseUrl
            }
            if (!o.clientBasicAuth.isNullOrBlank()) {
                map["CLIENT_BASIC_AUTH"] = o.clientBasicAuth
            }
            if (!o.forceServer.isNullOrBlank()) {
                map["FORCESERVER"] = o.forceServer
            }

        }
        return map
    }

    override fun getTokenFetcher(): TokenFetcher {
        return tokenFetcher
    }
}
