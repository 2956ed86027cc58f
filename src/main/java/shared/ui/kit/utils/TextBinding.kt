package shared.ui.kit.utils

import android.view.View
import android.widget.TextView

/** Shows the text (or the default); the view is hidden when there is nothing to show. */
fun bindText(view: TextView?, text: CharSequence?, default: CharSequence?) {
    view ?: return
    val shown = if (text.isNullOrEmpty()) default else text
    view.text = shown
    view.visibility = if (shown.isNullOrEmpty()) View.GONE else View.VISIBLE
}
