package app.ui.atomic.common.binding.view

import android.view.View

/** Binding adapters on plain views used by generated bindings. */
object ViewBindingAdapters {

    /** Shows the view when [visible], else removes it from the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sets the view's layout width in pixels (nothing without a view or before it has layout params). */
    @JvmStatic
    fun setWidth(view: View?, width: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }
}
