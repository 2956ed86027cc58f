/*
 * A clickable span that opens its link through the app bridge on tap, skips empty links, and draws
 * without the default underline.
 */
package text.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.resources2.ResourceHelper

class LinkClickSpan(private val link: CharSequence) : ClickableSpan() {
    override fun onClick(widget: View) {
        widget.context?.takeIf { link.isNotEmpty() }?.let { it ->
            ResourceHelper.bridge?.openLink(it, link.toString())
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
