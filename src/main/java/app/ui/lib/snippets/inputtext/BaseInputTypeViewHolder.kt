package app.ui.lib.snippets.inputtext

import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/**
 * Holder of one form input row: the row's [ZTextInputField] (id text_input_field) inside [view].
 * Subclasses bind the field, check its text and say which watcher keeps the data in step.
 */
abstract class BaseInputTypeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val textInputField: ZTextInputField = view.findViewById(R.id.text_input_field)

    /** Checks [text] against the row's rules and shows or clears the field's error. */
    abstract fun validateInput(data: ZInputTypeData, text: String)

    /** The watcher that writes what is typed back into [data]. */
    abstract fun createTextWatcher(data: ZInputTypeData): TextWatcher

    /** Readies the field for typing: the cursor goes to the end of its text. */
    fun prepareFocus() {
        val editText = textInputField.editText ?: return
        editText.setSelection(editText.text?.length ?: 0)
    }
}
