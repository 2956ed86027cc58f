/*
 * Posts to the view's queue, then asks the item animator to call back once its animations end.
 * With no animator set, it reports at once.
 */
package base.kit.atomic.core.helpers

import androidx.recyclerview.widget.RecyclerView

/** Tells its listener once the RecyclerView's running item animations have all finished. */
class RecyclerViewAnimationsWatcher(private val recyclerView: RecyclerView) {

    interface Listener {
        fun onAnimationsFinished()
    }

    /**
     * The listener is read only when the callback fires, so setting it after start() still works.
     */
    var listener: Listener? = null

    fun start() {
        recyclerView.post {
            val animator = recyclerView.itemAnimator
            if (animator == null) {
                listener?.onAnimationsFinished()
            } else {
                animator.isRunning { listener?.onAnimationsFinished() }
            }
        }
    }
}
