/*
 * Forwards a Pair of start and count to notifyItemRangeChanged; typing them as Number lets Int or
 * Long values convert through toInt.
 */
package app.feedback.observers

import com.library.zomato.ordering.feedback.FeedbackFragment
import androidx.lifecycle.Observer

// Observer that shifts range of adapter's data.
class RangeChangedObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(newRange: T) {
        (newRange as Pair<Number, Number>).let {
            fragment.adapter.notifyItemRangeChanged(it.first.toInt(), it.second.toInt())
        }
    }
}
