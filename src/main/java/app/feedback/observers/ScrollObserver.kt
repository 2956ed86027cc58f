/*
 * Scrolls the rv list to a posted position after a 700 ms delay. The scroll is done by
 * ScrollToPositionRunnable, which checks the fragment again when it runs.
 */
package app.feedback.observers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.FeedbackFragment
import androidx.lifecycle.Observer

// Observer that scrolls the RecyclerView to a position when received.
class ScrollObserver<T>(val fragment: FeedbackFragment) : Observer<T> {
    override fun onChanged(position: T) {
        fragment.requireView().findViewById<RecyclerView>(R.id.rv)
                .postDelayed(ScrollToPositionRunnable(this,
                        (position as Int?)), 700)
    }
}
