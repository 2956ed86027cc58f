/*
 * Consumes every touch on its view by always returning true.
 */
package app.pro.planpage.callbacks

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener: View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return true
    }
}
