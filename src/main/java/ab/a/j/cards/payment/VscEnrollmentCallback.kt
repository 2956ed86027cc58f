/*
 * Receives the outcome of VSC enrollment started by CardCvvViewModel.submitCvv, records it in
 * vscEnrollmentState, then sends the recache request with the CVV captured at submit time. Both
 * outcomes recache, so a recache result always follows. The state is set before recache because
 * handleCardRecacheResponse reads it to choose VscEnrollmentInitiated or VscEnrollmentFailed.
 */
package ab.a.j.cards.payment

import app.common.payments.tracking.PaymentEventTracker
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.InitEnrollmentData
import payments.cards.request.CardRecacheRequest as CvvRecacheRequest

internal class VscEnrollmentCallback(
    private val cardViewModel: CardCvvViewModel,
    private val cvvText: String,
) : VSCListener.InitEnrollmentListener {
    override fun onInitEnrollmentSuccess(initEnrollmentData: InitEnrollmentData) {
        PaymentEventTracker.trackEvent("SDKVSCInitEnrolmentSuccess", cardViewModel.cardModel.zCard.cardId.toString())
        cardViewModel.vscEnrollmentState = VscEnrollmentState.Initiated(initEnrollmentData)
        cardViewModel.repo.recache(CvvRecacheRequest(cardViewModel.cardModel.zCard.cardToken, cvvText))
    }

    override fun onInitEnrollmentFailure() {
        PaymentEventTracker.trackEvent("SDKVSCInitEnrolmentFailed", cardViewModel.cardModel.zCard.cardId.toString())
        cardViewModel.vscEnrollmentState = VscEnrollmentState.Failed
        cardViewModel.repo.recache(CvvRecacheRequest(cardViewModel.cardModel.zCard.cardToken, cvvText))
    }
}
