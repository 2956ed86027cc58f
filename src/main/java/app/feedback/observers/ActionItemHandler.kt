/*
 * Dispatches an ActionItemData by the type of its actionData, acting only when the fragment is
 * added and its activity is neither finishing nor destroyed. An AlertData shows a review popup
 * whose callback submits the feedback. An UpdateSectionVisibilityAction broadcasts the section
 * change and dismisses the feedback. Any other action goes to the generic AndroidUtils handler,
 * and a null actionData does nothing.
 */
package app.feedback.observers

import app.events.Event
import app.events.EventBus
import app.actions.api.ThetaOneKeyProvider as FeedbackRatingEvent
import app.order.lib.core.utils.RefreshOrderEvent as UpdateSectionVisibilityEvent
import f.a.a.a.d.reviewpopup.ReviewPopupHelper
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer
import app.utils.AndroidUtils

// Handles an action item while the fragment is attached to a live activity.
class ActionItemHandler<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(actionItem: T) {
        // A submit that is loading or failed maps to a null action: nothing is done for it.
        val item = actionItem as ActionItemData? ?: return
        // Binds the FeedbackRatingEvent key once so both posting branches share it.
        FeedbackRatingEvent.let { eventKey ->
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val actionData = item.actionData
                if (actionData != null) {
                    when(actionData) {
                        is AlertData -> {
                            // The rating comes from fragment.initModel and is null when initModel
                            // is null.
                            EventBus.post(Event(eventKey, fragment.initModel?.rating))
                            // Only the third argument carries a callback, which submits with the
                            // fragment's analytics and exception callbacks; the last two are null.
                            ReviewPopupHelper.showReviewPopup(
                                    activity,
                                    actionData,
                                    {
                                        fragment.submit(fragment.generateAnalyticsCallback,
                                                fragment.generateExceptionCallback)
                                    },
                                    null,
                                    null)
                        }

                        is UpdateSectionVisibilityAction -> {
                            EventBus.post(Event(eventKey, fragment.initModel?.rating))
                            EventBus.post(Event(UpdateSectionVisibilityEvent, actionData))
                            // The time spent is refreshed first so that dismissFeedback reads an
                            // up-to-date fragment.timeSpent.
                            fragment.updateTimeSpent()
                            fragment.viewModel?.dismissFeedback(
                                    fragment.initModel,
                                    "tapped_submit_button",
                                    fragment.timeSpent)
                        }

                        else -> {
                            // The whole ActionItemData goes to the handler, not just its
                            // actionData.
                            AndroidUtils.handleActionItemData(item, activity)
                        }
                    }
                }
            }
        }
    }
}
