package app.ui.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * View helpers the ui library's bindings call.
 */
object ViewHelper {

    /**
     * Clips [view] to a rounded rectangle of [radius] px. A radius of 0 or less removes the
     * clipping again.
     */
    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        if (radius <= 0f) {
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            return
        }
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }
}
