package app.commons.payments.sdk.config

/** What a payment SDK client is set up for: the business (service type) and the country. */
data class NetworkRequestConfig(
    val serviceType: String?,
    val countryId: String
)
