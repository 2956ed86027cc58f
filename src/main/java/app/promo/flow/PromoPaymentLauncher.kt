package app.promo.flow

import app.payment.listener.PaymentMethodParams
import android.content.Context
import android.content.Intent
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Interface for launching payment flows from promo context.
 */
interface PromoPaymentLauncher {

    /**
     * Whether the auto payment flow is enabled.
     */
    fun isAutoPaymentEnabled(): Boolean

    // Operations

    /**
     * Start autopayment flow for the given promo.
     */
    suspend fun startAutoPaymentFlow(
        activityContext: Context,
        promoCode: String?,
        listener: PaymentMethodParams
    )

    /**
     * Extract payment instrument from activity result intent.
     * 
     * @param data The activity result intent
     */
    fun extractPaymentInstrument(data: Intent): PaymentInstrument?
}
