/*
 * Callback for an alert's discard choice. It closes the feedback page without submitting and
 * records the discard.
 */
package com.library.zomato.ordering.feedback

import app.actions.api.ThetaOneKeyProvider
import app.feedback.observers.AlertObserver
import app.events.Event
import app.events.EventBus

class AlertDiscardAction(
    private val observer: AlertObserver<*>
) : () -> Unit {
    override fun invoke() {
        observer.fragment.run {
            //add the time spent on the page before dismissing
            updateTimeSpent()
            // This is posted before the dismiss call, and it is posted even when the view model is
            // null.
            EventBus.post(
                Event(
                    ThetaOneKeyProvider,
                    0
                )
            )

            //dismiss feedback
            viewModel?.dismissFeedback(initModel, "tapped_submit_button", timeSpent)
            // Tracked after the dismiss call, using the rating still held in initModel.
            viewModel?.trackAction(initModel?.rating, "discard_tapped", "post_order_review")
        }
    }
}
