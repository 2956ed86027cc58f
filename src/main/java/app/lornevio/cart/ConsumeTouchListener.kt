/*
 * Consumes every touch event on its view by always returning true.
 */
package app.lornevio.cart

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
