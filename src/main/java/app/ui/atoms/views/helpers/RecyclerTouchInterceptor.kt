package app.ui.atoms.views.helpers

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps a horizontally scrollable list's gestures for itself: on touch down it asks its parents
 * not to intercept while the list can scroll sideways, and releases them when the gesture ends.
 */
class RecyclerTouchInterceptor(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val canScrollSideways = recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1)
                recyclerView.parent?.requestDisallowInterceptTouchEvent(canScrollSideways)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                recyclerView.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
