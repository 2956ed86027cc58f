/*
 * Hides a frame layout at once: it is shifted right by its own width, set to GONE and made fully
 * transparent.
 */
package app.menucart.callbacks

import android.view.View
import android.widget.FrameLayout

class HideFrameLayoutRunnable(private val layout: FrameLayout) : Runnable {

    override fun run() {
        layout.translationX = layout.width.toFloat()
        layout.visibility = View.GONE
        layout.alpha = 0f
    }
}
