package app.locationsearch.ui

import android.view.MotionEvent
import android.view.View
import app.resources3.KeyboardPaddingHelper
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * Hides the keyboard on any touch without consuming the event.
 */
class HideKeyboardTouchListener (
    val fragment: LocationSearchFragment
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // This runs for every touch event, moves included, so the keyboard is hidden repeatedly
        // during one gesture.
        KeyboardPaddingHelper.hideKeyboard(fragment.activity)
        return false
    }
}
