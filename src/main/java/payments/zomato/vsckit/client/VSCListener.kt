package payments.zomato.vsckit.client

import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.vsckit.models.EnrollmentData

import payments.zomato.vsckit.models.InitEnrollmentData

/** Callbacks of the one-click (VSC) client. */
interface VSCListener {
    /** Outcome of starting an enrollment: exactly one of the two is called. */
    interface InitEnrollmentListener {
        fun onInitEnrollmentSuccess(initEnrollmentData: InitEnrollmentData)
        fun onInitEnrollmentFailure()
    }

    /** Outcome of checking a card's one-click enrollment: exactly one of the three is called. */
    interface EnrollmentCallback {
        fun onEnrolled(enrollmentData: EnrollmentData)
        fun onConsentRequired()
        fun onError(message: String)
    }

    /** Outcome of verifying a card for one-click payments. */
    interface Callback {
        fun onVerified(card: ZCard)
        fun onFailed(message: String?)
    }
}
