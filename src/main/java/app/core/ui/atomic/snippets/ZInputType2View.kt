/*
 * Builds a vertical row in code, with the title above the input field, and fills it from the data
 * on each setData call. Because a row may be reused, every call resets the title's visibility, the
 * input type, the enabled state and the text, rather than setting only what the data carries.
 */
package app.core.ui.atomic.snippets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * An input row for [ZInputType2Data]: its title above a [ZTextInputField] ([zInputField]) that
 * shows the field's hint and current text; the field takes numbers when the data has bounds.
 */
class ZInputType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZInputType2Data> {

    private val titleView = ZTextView(context)
    val zInputField = ZTextInputField(context)
    /**
     * Captured before any setData changes it, so a row without bounds gets the field's original
     * type back after a bounded row made it numeric.
     */
    private val defaultInputType = zInputField.editText.inputType

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(zInputField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ZInputType2Data?) {
        // Null data leaves the previous content shown.
        data ?: return
        val input = data.inputTextData
        titleView.setTextData(ZTextData.create(23, input?.titleData))
        // Hidden when the title text is null or empty, so a missing title takes no space.
        titleView.visibility = if (input?.titleData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        zInputField.setHint(input?.hint?.text)
        if (input?.minValue != null || input?.maxValue != null) {
            zInputField.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            zInputField.editText.inputType = defaultInputType
        }
        // Enabled unless isDisabled is exactly true; null counts as enabled.
        zInputField.editText.isEnabled = input?.isDisabled != true
        // Null text clears the field instead of keeping the previous row's text.
        zInputField.setTextWithSelection(data.text ?: "")
    }
}
