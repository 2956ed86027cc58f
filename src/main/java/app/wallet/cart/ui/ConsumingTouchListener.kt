/*
 * Consumes every touch event so nothing reaches the views behind it.
 */
package app.wallet.cart.ui

import android.view.MotionEvent
import android.view.View

object ConsumingTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }

}
