/*
 * Turns each emitted height ratio into a BottomSheetResizer posted on the fragment's retry
 * container, so the resize runs on that view's queue.
 */
package app.retry.ui

import payments.zomato.paymentkit.retry.RetryFragment
import androidx.lifecycle.Observer

class RetryHeightObserver<T>(val fragment: RetryFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val heightRatio = data as Double
        with(fragment) {
            retryContainer.post(BottomSheetResizer(this, heightRatio, retryContainer))
        }
    }
}
