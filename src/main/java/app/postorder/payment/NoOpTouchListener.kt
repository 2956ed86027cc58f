/*
 * Consumes every touch event by returning true, so the view never handles touches further.
 */
package app.postorder.payment

import android.view.MotionEvent
import android.view.View

object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
