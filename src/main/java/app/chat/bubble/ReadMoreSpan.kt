/*
 * Clickable "read more" suffix for a cut text bubble: a click shows the full text data and marks
 * the bubble data expanded, drawn without an underline.
 */
package app.chat.bubble

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData

class ReadMoreSpan(
    val bubble: TextBubbleView,
    val textView: ZTextView,
    val textData: ZTextData
) : ClickableSpan() {
    override fun onClick(widget: View) {
        textView.setMarkdownOrTextData(textData)
        // Later setData calls read this flag and render the whole text instead of cutting it
        // again.
        bubble.textBubbleData?.isExpanded = true
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

}
