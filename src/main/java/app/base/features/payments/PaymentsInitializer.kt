package app.base.features.payments

import android.content.Context
import app.base.features.payments.config.PaymentsConfig
import app.commons.payments.sdk.config.NetworkRequestConfig
import app.payment.instrument.PaymentSdk
import app.resources3.PrefsHelper

/**
 * Sets up the payments kit before one of its pages opens: the service and country it pays for are
 * stored where the kit reads them and the kit is initialised for them ([isGuest]: no signed-in user).
 */
class PaymentsInitializer(private val context: Context, private val config: PaymentsConfig, private val isGuest: Boolean) {
    fun initialize() {
        PrefsHelper.putString("payments_service_type", config.serviceType.orEmpty())
        PrefsHelper.putString("payments_country_id", config.countryId.orEmpty())
        // The kit's globals (API service, token, country, service type), as the payment SDK sets them.
        PaymentSdk(context, NetworkRequestConfig(config.serviceType, config.countryId.orEmpty()))
        // The kit's events go to the app's analytics through its tracker, unless a tracker is set already.
        if (app.payments.upi.common.PaymentsGlobals.tracker == null) {
            app.payments.upi.common.PaymentsGlobals.tracker = com.zomato.library.paymentskit.PaymentTrackingHelper
        }
    }
}
