/*
 * Clickable text span that runs an optional action when tapped and is drawn in a fixed color
 * without underline; with a null action, taps do nothing.
 */
package app.payments.upi.common

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ActionSpan(
        private val action: (() -> Unit)?,
        private val color: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = color
    }
}
