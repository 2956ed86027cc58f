package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * Environment overrides the host app may pass to the payment kit (test servers and their
 * credentials). All optional.
 */
data class EnvironmentData(
    val authorization: String? = null,
    val clientBaseUrl: String? = null,
    val clientBasicAuth: String? = null,
    val forceServer: String? = null
) : Serializable
