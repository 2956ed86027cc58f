/*
 * Alert submit callback: asks the fragment's view model to submit the feedback. A null model makes
 * it a no-op.
 */
package com.library.zomato.ordering.feedback

import app.feedback.observers.AlertObserver
import com.zomato.ui.atomiclib.data.AlertData

class AlertSubmitAction(
    private val observer: AlertObserver<*>,
    private val data: AlertData,
    private val negativeActionLambda: (() -> Unit)
) : () -> Unit {
    override fun invoke() {
        observer.fragment.viewModel?.submitFeedback()
    }
}
