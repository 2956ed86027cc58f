package app.ui.helpers.feedback

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for a plain view (an icon button drawn as text): the view shrinks a little while
 * it is pressed and comes back when released. Clicks still reach the view's click listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun addTouchFeedback(view: View?) {
    view ?: return
    view.setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        false
    }
}
