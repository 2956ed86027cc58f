package app.locationsearch.ui

import android.view.View
import android.widget.FrameLayout

/**
 * Moves the layout off-screen to the right and hides it.
 */
class HideLayoutRunnable(
    val layout: FrameLayout
) : Runnable {

    override fun run() {
       layout.apply {
           // The offset uses the current width, so a layout that has not been measured yet (width
           // 0) does not move.
           translationX = width.toFloat()
           visibility = View.INVISIBLE
           alpha = 0F
       }
    }
}
