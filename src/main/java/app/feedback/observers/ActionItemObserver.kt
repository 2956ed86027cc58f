package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

// Observer that shows Actions received on the Binding UI elements.
class ActionItemObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(actionItem: T) {
        val item = actionItem as ActionItemData
        // There is no lifecycle check here; the value must be an ActionItemData.
        FeedbackFragment.handleActionItem(fragment, item)
    }
}
