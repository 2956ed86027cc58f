/*
 * Touch listener that consumes every touch when built with value -2 or 99 and lets all others
 * through.
 */
package app.feedback.listeners

import android.view.MotionEvent
import android.view.View

class TouchValueFilter(private val value:Int?) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if(value==-2 || value==99){
            return true
        }
        return false
    }
}
