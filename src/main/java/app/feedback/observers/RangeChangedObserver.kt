package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import q8.r.t

// Observer that shifts range of adapter's data.
class RangeChangedObserver<T>(val fragment: FeedbackFragment) : t<T> {
    override fun Jm(newRange: T) {
        (newRange as Pair<Number, Number>).let {
            // The pair is the start position and the item count, in that order.
            fragment.adapter.notifyItemRangeChanged(it.first.toInt(), it.second.toInt())
        }
    }
}
