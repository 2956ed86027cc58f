package payments.zomato.atoms

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.otp.paste.PasteOnLongClickListener

/**
 * The payments OTP field: [editText] holds the code, [editTexts] are the boxes it is shown in (the
 * paste popup sits above the first). A long press offers to paste the clipboard's text as the code.
 */
class PaymentsOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    val editText: EditText = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }

    @JvmField
    val editTexts: Array<EditText> = arrayOf(editText)

    /** The paste popup's text, while the popup is up. */
    @JvmField
    var pasteView: TextView? = null

    @JvmField
    var popupWindow: PopupWindow? = null

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.setOnLongClickListener(PasteOnLongClickListener(this))
    }
}
