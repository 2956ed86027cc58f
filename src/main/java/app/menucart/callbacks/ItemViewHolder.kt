package app.menucart.callbacks

import android.view.View

/**
 * Pairs a view with an optional click callback; a null callback makes clicks do nothing.
 */
class ItemViewHolder(
    val view: View,
    val callback: ClickCallback?
) {
    interface ClickCallback {
        fun onItemClicked()
    }

    /** The held view, under the name view holders give it. */
    val itemView: View
        get() = view
}
