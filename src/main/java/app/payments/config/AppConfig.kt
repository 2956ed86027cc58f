package app.payments.config

import java.io.Serializable

/**
 * What the host app tells the payment kit about itself once configured (set on
 * PaymentsGlobals.appConfig); flows that need the host's own screens run only when it is set.
 */
data class AppConfig(val appId: String, val appVersion: String? = null) : Serializable
