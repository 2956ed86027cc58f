package payments.zomato.baseui.molecules.inputfields

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The payment kit's text input: an edit text with an error line under it. The hint comes from
 * android:hint on the field.
 */
open class PaymentsTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context, attrs)
    private val errorView: TextView = TextView(context)

    init {
        orientation = VERTICAL
        editText.id = View.generateViewId()
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        errorView.setTextColor(Color.RED)
        errorView.visibility = View.GONE
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** An empty or null message hides the error line. */
    fun setError(message: CharSequence?) {
        errorView.text = message
        errorView.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun getError(): CharSequence? = if (errorView.visibility == View.VISIBLE) errorView.text else null
}
