package app.payments

import android.content.Context
import app.payment.offers.VscTokenStore
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.EnrollmentData
import payments.zomato.vsckit.models.InitEnrollmentData
import payments.zomato.vsckit.models.VSCInitData
import sdk.payments.core.vsc.VscEnrollmentClient

/**
 * Checks whether a card is enrolled for one-click payments on this device.
 */
class VscHelper(private val tokenStore: VscTokenStore) {

    /**
     * A card with a saved repeat token is enrolled. Otherwise the enrollment client is asked: if
     * it can start an enrollment the user's consent is needed, else the check fails.
     */
    fun checkVscEnrollment(context: Context, card: ZCard, callback: VSCListener.EnrollmentCallback) {
        val token = tokenStore.getToken(context, card)
        if (token != null) {
            callback.onEnrolled(EnrollmentData(card.paymentsUserId ?: "", token))
            return
        }
        VscEnrollmentClient(context.applicationContext, VSCInitData(card.cardId.toString(), card.paymentsUserId))
            .initEnrollment(object : VSCListener.InitEnrollmentListener {
                override fun onInitEnrollmentSuccess(initEnrollmentData: InitEnrollmentData) {
                    callback.onConsentRequired()
                }

                override fun onInitEnrollmentFailure() {
                    callback.onError("One-click enrollment is not available")
                }
            })
    }
}
