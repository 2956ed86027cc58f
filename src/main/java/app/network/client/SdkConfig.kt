/*
 * Holds the session's service type, country id, mutable access token, optional overrides and a
 * derived user agent. Creating one through `Factory.create` also installs a new
 * `RequirementsProvider` into `AuthInterceptor`. Creating a config is therefore what enables
 * requests, and a later config replaces an earlier one.
 */
package app.network.client

import android.os.Build
import java.net.URLEncoder
import payments.zomato.clientbridge.TokenFetcher

class SdkConfig private constructor(
    val serviceType: String,
    val countryId: String,
    var accessToken: String,
    tokenFetcher: TokenFetcher,
    val overrides: SessionOverrides?
) {
    companion object Factory {
        fun create(
            serviceType: String,
            countryId: String,
            accessToken: String,
            tokenFetcher: TokenFetcher,
            sessionOverrides: SessionOverrides?
        ): SdkConfig {

            return SdkConfig(
                serviceType,
                countryId,
                accessToken,
                tokenFetcher,
                sessionOverrides
            )
        }
    }

    val userAgent: String
    init {
        // Query-string shaped and starting with "&": source, OS release, the URL-encoded
        // manufacturer, brand and model, then the API and app versions. If encoding throws, the
        // device fields are left out.
        userAgent = StringBuilder().apply {
            try {
                append(
                    "&source=android_market&version=" + Build.VERSION.RELEASE + "&device_manufacturer=" + URLEncoder.encode(
                        Build.MANUFACTURER,
                        "UTF-8"
                    ) + "&device_brand=" + URLEncoder.encode(
                        Build.BRAND,
                        "UTF-8"
                    ) + "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                append("&source=android_market&version=" + Build.VERSION.RELEASE)
            }
        }.append("&api_version=").append(145 ).append("&app_version=")
            .append("1.4.5").toString()

        // Runs after `userAgent` is assigned; the provider reads it on each header build.
        val requirements: Requirements = RequirementsProvider(this, tokenFetcher)
        AuthInterceptor.requirements = requirements
    }
}
