/*
 * Returns true for every touch, consuming it so it goes no further.
 */
package app.tabbed.home

import android.view.MotionEvent
import android.view.View

object TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
