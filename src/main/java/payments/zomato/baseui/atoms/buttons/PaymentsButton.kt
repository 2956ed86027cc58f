/*
 * setButtonType is the only way to change buttonType, and it applies the background and text
 * colour in the same step. The constructor never calls it, so a new button keeps its theme's look
 * while buttonType already reads TYPE_SOLID.
 */
package payments.zomato.baseui.atoms.buttons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The payment kit's button. Its type picks the look: 0 = solid (selected / primary),
 * 1 = outline (unselected / secondary), 2 = text only.
 */
open class PaymentsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var buttonType: Int = TYPE_SOLID
        private set

    fun setButtonType(type: Int) {
        buttonType = type
        when (type) {
            TYPE_SOLID -> {
                setBackgroundColor(Color.parseColor("#CB202D"))
                setTextColor(Color.WHITE)
            }
            TYPE_OUTLINE -> {
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.parseColor("#CB202D"))
            }
            else -> {
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(Color.parseColor("#CB202D"))
            }
        }
    }

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2
    }
}
