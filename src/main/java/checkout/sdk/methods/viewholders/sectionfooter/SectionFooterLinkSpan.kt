package checkout.sdk.methods.viewholders.sectionfooter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The link part of a section footer: drawn underlined in the text's colour, and a tap on it counts
 * as a tap on the footer row.
 */
class SectionFooterLinkSpan(private val holder: SectionFooterViewHolder) : ClickableSpan() {
    override fun onClick(widget: View) {
        holder.footerText.performClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
