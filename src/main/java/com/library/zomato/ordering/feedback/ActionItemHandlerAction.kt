/*
 * Handles a tapped action item on the feedback page. It sends the item to RefreshDispatcher, adds
 * the time since the last start to the fragment's total, and then dismisses the feedback with that
 * total.
 */
package com.library.zomato.ordering.feedback

import androidx.fragment.app.FragmentActivity
import app.actions.api.RefreshDispatcher
import app.feedback.observers.ActionItemHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemHandlerAction(private val activity: FragmentActivity, private val handler: ActionItemHandler<*>, private val data: ActionItemData) : (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        // The item passed to invoke is the one that gets dispatched, not the one given to the
        // constructor.
        RefreshDispatcher.dispatchRefresh(it, null)
        handler.fragment.let { fragment ->
            //add the time spent on the page before dismissing
            fragment.updateTimeSpent()
            //dismiss feedback
            fragment.viewModel?.dismissFeedback(fragment.initModel, "tapped_submit_button", fragment.timeSpent)
        }
    }
}
