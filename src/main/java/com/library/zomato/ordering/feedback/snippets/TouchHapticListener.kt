/*
 * Touch listener that plays a keyboard-tap haptic on the anchor view when a press starts and
 * always returns false, so click handling still runs.
 */
package com.library.zomato.ordering.feedback.snippets

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View

class TouchHapticListener(val anchor: View?) :
  View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN) {
      anchor?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }
    return false
  }
}
