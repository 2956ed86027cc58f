/*
 * Returning true marks every touch event as handled by the attached view.
 */
package app.wallet.cart.ui2

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
