/*
 * Callback for an alert's cancel choice. It records a "cancel_tapped" event with the page's rating
 * through the fragment's view model, and does not dismiss or submit anything itself.
 */
package com.library.zomato.ordering.feedback

import app.feedback.observers.AlertObserver
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class AlertCancelAction(
    private val observer: AlertObserver<*>,
    private val data: AlertData,
    private val negativeActionLambda: (() -> Unit)
) : (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        observer.fragment.run {
            viewModel?.trackAction(initModel?.rating, "cancel_tapped", "post_order_review")
        }
    }
}
