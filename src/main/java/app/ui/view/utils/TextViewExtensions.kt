@file:JvmName("TextViewExtensions")

package app.ui.view.utils

import android.graphics.Color
import android.view.View
import android.widget.TextView

/**
 * Shows the text, or hides the view when there is none.
 */
fun TextView.applyText(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/**
 * As applyText, and colours the text with a "#RRGGBB" colour when one that parses is given; an
 * unparsable or missing colour keeps the view's colour.
 */
fun TextView.applyTextWithColor(text: CharSequence?, color: String?) {
    applyText(text)
    if (!color.isNullOrBlank()) {
        try {
            setTextColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
        }
    }
}
