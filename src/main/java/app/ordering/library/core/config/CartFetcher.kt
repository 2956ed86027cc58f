/*
 * Abstracts fetching the app config and reporting it through a callback.
 */
package app.ordering.library.core.config

import app.ordering.library.core.data.config.model.AppConfigResponse
import app.http.Callback

interface CartFetcher {
    fun fetchAppConfig(callback: Callback<in AppConfigResponse?>)
}
