package app.edition.form.sheet.filler

import android.widget.EditText
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data

/**
 * Input rows of a form sheet: their leading/trailing icons and typed text.
 */
interface EditionFormFillerSheetListener {
    fun onLeadingIconSelected(data: ZRadioButton2Data?)
    fun onTrailingIconSelected(data: ZRadioButton2Data?)
    fun onInputChanged(view: EditText, data: ZRadioButton2Data)
}
