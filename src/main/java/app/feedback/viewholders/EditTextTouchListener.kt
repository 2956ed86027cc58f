package app.feedback.viewholders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.android.R

/**
 * Holds no state, so one shared instance can serve every holder.
 */
object EditTextTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Only the et_final view claims the gesture from its parent. The claim is dropped on
        // ACTION_UP.
        if (v.id == R.id.et_final) {
            // Disallow the touch request for parent scroll
            // on touch of child view
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Re-allow the touch request for parent scroll on touch up
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false lets the view still process the touch normally.
        return false
    }
}
