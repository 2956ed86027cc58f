package app.common.extensions

import android.view.View

/** Shows the view when [condition] holds, otherwise removes it from the layout (GONE). */
fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}
