/*
 * Consumes every touch event by returning true, so the view it is set on does no touch handling of
 * its own.
 */
package app.tabbed.home

import android.view.MotionEvent
import android.view.View

internal object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
