/*
 * Renders emitted TextData into the redeem bottom sheet's text view, parsing markdown into a
 * spannable with clickable links when the data asks for it and falling back to plain text
 * otherwise.
 */
package edition.redeem.observers

import android.text.method.LinkMovementMethod
import text.span.MarkdownParser
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import androidx.lifecycle.Observer

class BottomSheetTextObserver<T>(private val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Null is allowed and ends up in the plain-text branch; a non-null value of another type
        // throws.
        val sheetTextData = t as TextData?
        if (!sheet.isAdded || sheet.activity?.isFinishing != false || sheet.activity?.isDestroyed != false) {
            return
        }
        val htmlText = sheetTextData?.text
        // Markdown is used only when isMarkdown is exactly 1 and text is present; isMarkdown 0 or
        // null text takes the else branch.
        if (sheetTextData != null && sheetTextData.isMarkdown == 1 && htmlText != null) {
            val spannable = MarkdownParser.parse(htmlText, true, sheet.activity)
            // Text is left null because the parsed spannable carries the content, while colour and
            // font come from the original data.
            val newTextData = TextData(null, sheetTextData.color, sheetTextData.font)
            val dataToRender = ZTextData.create(13, newTextData, spannable)
            sheet.textView?.setTextData(dataToRender)
            sheet.textView?.movementMethod = LinkMovementMethod.getInstance()
            sheet.textView?.let {
                @Suppress("UNUSED_EXPRESSION")
                it.isClickable
            }
        } else {
            sheet.textView?.setTextData(ZTextData.create(13, sheetTextData))
            // Clearing the movement method stops link handling from a previous markdown render
            // carrying over to plain text.
            sheet.textView?.movementMethod = null
        }
    }
}
