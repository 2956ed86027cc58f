package app.commons.android.core.binding.adapters

import android.view.View
import android.view.ViewGroup

/** Binding adapters for text rows used by generated bindings. */
object TextBindingAdapters {

    /** Puts [spacing] pixels before the view's start edge (its start margin). */
    @JvmStatic
    fun setStartSpacing(view: View?, spacing: Float) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = spacing.toInt()
        view.layoutParams = params
    }
}
