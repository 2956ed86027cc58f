package payments.zomato.vsckit.client

import payments.zomato.vsckit.models.InitEnrollmentData

/** Callbacks of the one-click (VSC) client. */
interface VSCListener {
    /** Outcome of starting an enrollment: exactly one of the two is called. */
    interface InitEnrollmentListener {
        fun onInitEnrollmentSuccess(initEnrollmentData: InitEnrollmentData)
        fun onInitEnrollmentFailure()
    }
}
