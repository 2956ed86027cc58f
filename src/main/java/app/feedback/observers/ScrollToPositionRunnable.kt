/*
 * Performs ScrollObserver's delayed scroll. Because the fragment can detach or its activity can
 * finish during the delay, it checks both before smoothly scrolling rv.
 */
package app.feedback.observers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R

class ScrollToPositionRunnable(val observer: ScrollObserver<*>, val position: Int?) : Runnable {
    override fun run() {
        observer.fragment.takeIf { it.isAdded }?.let {
            val activity = it.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                it.view!!.findViewById<RecyclerView>(R.id.rv)?.smoothScrollToPosition(position!!)
            }
        }
    }
}
