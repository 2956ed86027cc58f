package shared.sdk.helpers.extensions

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds the view's outline to [radius] pixels. */
private class RoundedOutline(val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}

/** Clips the view to a rounded rectangle of [radius] pixels; 0 or less removes the clip. */
fun View.applyCornerRadius(radius: Float) {
    outlineProvider = RoundedOutline(radius)
    clipToOutline = radius > 0f
    invalidateOutline()
}

/** The radius last set by [applyCornerRadius], 0 when none was set. */
fun View.readCornerRadius(): Float = (outlineProvider as? RoundedOutline)?.radius ?: 0f
