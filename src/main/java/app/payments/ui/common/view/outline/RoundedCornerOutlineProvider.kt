package app.payments.ui.common.view.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Outline of the view's bounds with the top corners (and, clipped, the bottom) rounded by the radius (px). */
class RoundedCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
