package app.retry.ui

import payments.zomato.paymentkit.retry.RetryFragment
import q8.r.t

class RetryHeightObserver<T>(val fragment: RetryFragment) : t<T> {
    override fun Jm(data: T) {
        val heightRatio = data as Double
        with(fragment) {
            // Posting defers the resize until the container's queued work runs, after the current
            // layout pass. The cast throws if data is not a Double.
            retryContainer.post(BottomSheetResizer(this, heightRatio, retryContainer))
        }
    }
}
