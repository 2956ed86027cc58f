/*
 * The tap budget lives in a Ref.IntRef that the caller also holds, so the count carries over
 * between touch events and the caller can see what is left. Only a press or an outside touch ever
 * counts.
 */
package core.application.main.tabbed.location

import android.view.MotionEvent
import android.view.View
import android.view.Window
import app.actions.api.AnalyticsHelper
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import kotlin.jvm.internal.Ref

/**
 * Counts the taps outside the prompt dialog's view; when [tapsLeft] runs out the dialog closes
 * and the dismissal is logged. Taps inside the dialog are passed on.
 */
class LocationPromptTouchListener(
    private val tapsLeft: Ref.IntRef,
    private val window: Window,
    private val dialogView: View,
    private val fragment: ConsumerLocationFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Moves, releases and other actions are returned unconsumed.
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_OUTSIDE) return false
        if (event.action == MotionEvent.ACTION_DOWN && isInside(event)) return false
        // Example: starting at 2, the first outside tap leaves 1 and is only swallowed; the second
        // leaves 0 and closes the dialog.
        tapsLeft.element--
        if (tapsLeft.element <= 0) {
            fragment.dismissDialog()
            AnalyticsHelper.trackPromptAction(prompt.type.orEmpty(), "dismiss", "", "")
        }
        // Counted taps are consumed, so they reach nothing else.
        return true
    }

    private fun isInside(event: MotionEvent): Boolean {
        val location = IntArray(2)
        dialogView.getLocationOnScreen(location)
        val x = event.rawX
        val y = event.rawY
        return x >= location[0] && x <= location[0] + dialogView.width &&
            y >= location[1] && y <= location[1] + dialogView.height
    }
}
