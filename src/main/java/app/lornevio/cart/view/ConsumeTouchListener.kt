package app.lornevio.cart.view

import android.view.MotionEvent
import android.view.View

// Swallows every touch event it receives
object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning true marks the event handled, so the view's own touch handling, such as clicks
        // and scrolling, never runs.
        return true
    }
}
