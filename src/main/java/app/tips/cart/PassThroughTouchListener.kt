/*
 * Swallows every touch, so views beneath the attached view receive none.
 */
package app.tips.cart

import android.view.MotionEvent
import android.view.View

object PassThroughTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Consumes every touch event
        return true
    }
}
