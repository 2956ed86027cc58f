package app.chat.bubble

import android.view.MotionEvent
import android.view.View

class TouchConsumeListener(val allowedCode: Int?) : View.OnTouchListener {

    // Consumes the touch only for the view codes -2 and 99
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null or any other code returns false, so the event passes on.
        if (allowedCode == -2 ||
            allowedCode == 99) return true

        return false
    }

}
