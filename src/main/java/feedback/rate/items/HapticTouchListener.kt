/*
 * Plays a keyboard-tap haptic on the given image view when a touch begins. It always returns
 * false, so the touch is not consumed and click handling still runs.
 */
package feedback.rate.items

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

class HapticTouchListener(private val imageView: ImageView?) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            imageView?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

        }

        return false
    }
}
