package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import q8.r.t
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

// Observer to send item updates to the adapter at their position.
class ItemUpdateObserver<T>(val fragment: FeedbackFragment) : t<T> {
    override fun Jm(updates: T) {
        // Each pair is a position and a payload; positions arrive as Number and go through toInt.
        val items = updates as MutableList<Pair<Number, Any?>>
        items.forEach { item ->
            fragment.adapter.updateItem(item.first.toInt(), item.second as UniversalRvData)
        }
    }
}
