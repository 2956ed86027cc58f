package app.ui.atoms.views.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The button text after a cut text: a tap hands the button's click action to [listener] (nothing
 * when the button has none). [underline] draws the text underlined.
 */
class SuffixButtonSpan(
    private val listener: (ActionItemData) -> Unit,
    private val text: CharSequence,
    private val button: ButtonData?,
    private val underline: Boolean
) : ClickableSpan() {

    override fun onClick(widget: View) {
        button?.clickAction?.let(listener)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underline
    }
}
