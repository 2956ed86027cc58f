package payments.zomato.baseui.atoms.textviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The payment kit's plain text view.
 */
open class PaymentsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows the text, or the default when the text is null or empty. */
    fun setTextWithDefault(text: CharSequence?, default: CharSequence?) {
        setText(if (text.isNullOrEmpty()) default else text)
    }
}
