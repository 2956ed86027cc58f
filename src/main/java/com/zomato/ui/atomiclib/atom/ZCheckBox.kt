package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/** The UI kit's checkbox. */
open class ZCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Shows [data]'s label, tick and enabled state; no data hides the checkbox. Set it before the
     * change listener, or the listener hears the bound state as a user change.
     */
    fun setCheckBoxData(data: com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData?) {
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        text = data.checkBoxData?.text?.text
        isChecked = data.isChecked
        isEnabled = !data.isDisabled
    }
}
