package app.ui.util

import android.view.View

/** Binding adapter of generated bindings: the same padding above and below a view. */
object BaseCartItemViewHolder {

    /** Sets the view's top and bottom padding to [padding] pixels, keeping its side padding. */
    @JvmStatic
    fun setVerticalPadding(view: View?, padding: Float) {
        view ?: return
        val px = padding.toInt()
        view.setPadding(view.paddingLeft, px, view.paddingRight, px)
    }
}
