package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Observer to send item updates to the adapter at their position.
class ItemUpdateObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(updates: T) {
        // Each pair is a position and a payload; positions arrive as Number and go through toInt.
        val items = updates as MutableList<Pair<Number, Any?>>
        items.forEach { item ->
            fragment.adapter.updateItem(item.first.toInt(), item.second as UniversalRvData)
        }
    }
}
