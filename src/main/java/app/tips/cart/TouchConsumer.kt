/*
 * Single shared touch listener, reached through CONSUMER, that consumes every event so underlying
 * views receive none.
 */
package app.tips.cart

import android.view.MotionEvent
import android.view.View

class TouchConsumer private constructor() : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    companion object {
        val CONSUMER = TouchConsumer()
    }
}
