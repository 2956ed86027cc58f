/*
 * Claims every touch event, so touches never pass through to views beneath.
 */
package wallet.prepaid.ui

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return true
    }
}
