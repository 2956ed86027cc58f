package app.ui.utils

import android.view.View

/** Shows the view when [visible] holds, else hides it (GONE); a null view does nothing. */
fun View?.setVisibleIf(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
