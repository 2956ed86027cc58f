package app.ui.atoms.views.helpers

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView

/**
 * The "more" tail of a cut text: a tap shows the whole [fullText] when the view allows it, then
 * tells the view's tail listener. Drawn without an underline.
 */
class TailClickSpan(
    private val textView: ZTruncatedTextView,
    private val fullText: CharSequence
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (textView.showFullTextOnClick) textView.text = fullText
        textView.tailClickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = textView.tailColor
        ds.isUnderlineText = false
    }
}
