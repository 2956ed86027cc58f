package app.base.features.payments.config

/** What the payments kit is set up for: the service paying ([serviceType]) and the user's country. */
class PaymentsConfig(val serviceType: String?, val countryId: String?)
