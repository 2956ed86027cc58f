package app.ui.binding.view

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Binding adapters of card rows: side padding and a rounded, filled card background.
 */
object CardStyleHelper {

    /** Sets the view's start padding to [padding] pixels, keeping the other sides. */
    @JvmStatic
    fun setStartPadding(view: View?, padding: Int) {
        view ?: return
        view.setPaddingRelative(padding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    /** Sets the view's end padding to [padding] pixels, keeping the other sides. */
    @JvmStatic
    fun setEndPadding(view: View?, padding: Int) {
        view ?: return
        view.setPaddingRelative(view.paddingStart, view.paddingTop, padding, view.paddingBottom)
    }

    /**
     * Gives the view a rectangle of [color] with corners of [cornerRadius] pixels; a border of
     * [strokeColor] is drawn only when [strokeWidth] is above 0.
     */
    @JvmStatic
    fun setCornerBackground(view: View?, cornerRadius: Float, color: Int, strokeColor: Int, strokeWidth: Float) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            this.cornerRadius = cornerRadius
            if (strokeWidth > 0f) setStroke(Math.round(strokeWidth), strokeColor)
        }
    }
}
