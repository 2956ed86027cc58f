package core.ui.helpers.utils

import android.text.TextUtils
import android.view.View
import android.widget.TextView

/**
 * Keeps [suffix] visible at the end of [textView]'s text: once the view is laid out, a text that
 * (with the suffix) would run past [maxLines] lines of the view's width, less [reservedWidth] px,
 * is cut with an ellipsis and the suffix is appended; a text that fits gets the suffix as it is.
 * Returns the layout listener it adds, so the caller can remove it before the next bind.
 */
fun setTextWithSuffix(textView: TextView, maxLines: Int, suffix: String, reservedWidth: Int): View.OnLayoutChangeListener {
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        val current = textView.text
        if (suffix.isEmpty() || current.isNullOrEmpty() || current.endsWith(suffix)) return@OnLayoutChangeListener
        val lineWidth = textView.width - textView.totalPaddingLeft - textView.totalPaddingRight
        if (lineWidth <= 0) return@OnLayoutChangeListener
        val available = lineWidth.toFloat() * maxLines.coerceAtLeast(1) - reservedWidth - textView.paint.measureText(suffix)
        if (available <= 0f) return@OnLayoutChangeListener
        val shown = TextUtils.ellipsize(current, textView.paint, available, TextUtils.TruncateAt.END)
        // Text is not changed during a layout pass: the new text is set once this pass is over.
        textView.post { textView.text = TextUtils.concat(shown, suffix) }
    }
    textView.addOnLayoutChangeListener(listener)
    return listener
}
