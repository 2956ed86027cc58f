package core.base.helpers.lists

import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Keeps [suffixText] visible at the end of a text cut to [maxLines]: after each layout, a text
 * that runs past its last line is shortened (leaving [extraSpace] pixels free) and ends with
 * "… " and the suffix. The returned listener is the one attached, so the caller can remove it.
 */
fun ZTextView.setEllipsis(maxLines: Int, suffixText: String, extraSpace: Int): View.OnLayoutChangeListener {
    val listener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val textView = view as ZTextView
        val layout = textView.layout ?: return@OnLayoutChangeListener
        val lastLine = maxLines.coerceAtLeast(1) - 1
        if (layout.lineCount <= maxLines && layout.getEllipsisCount(lastLine.coerceAtMost(layout.lineCount - 1)) == 0) {
            return@OnLayoutChangeListener
        }
        val text = textView.text?.toString() ?: return@OnLayoutChangeListener
        val ending = "\u2026 $suffixText"
        if (text.endsWith(ending)) return@OnLayoutChangeListener
        val lineStart = layout.getLineStart(lastLine)
        val available = textView.width - extraSpace - textView.paint.measureText(ending)
        var end = layout.getLineEnd(lastLine).coerceAtMost(text.length)
        while (end > lineStart && textView.paint.measureText(text, lineStart, end) > available) end--
        textView.text = text.substring(0, end).trimEnd() + ending
    }
    addOnLayoutChangeListener(listener)
    return listener
}
