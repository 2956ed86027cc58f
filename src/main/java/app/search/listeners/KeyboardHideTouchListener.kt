/*
 * Hides the soft keyboard whenever the auto-suggestion screen receives a touch, and leaves the
 * touch itself unconsumed.
 */
package app.search.listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment

/**
 * Touch listener that hides the keyboard on touch
 */
class KeyboardHideTouchListener(private val autoSuggestionFragment: AutoSuggestionV14Fragment) : View.OnTouchListener {
    /**
     * Suppresses the lint check that expects touch listeners to call performClick; this one only
     * hides the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        KeyboardPaddingHelper.hideKeyboard(autoSuggestionFragment.activity)
        // Returning false lets the touched view still handle scrolling and clicks.
        return false
    }
}
