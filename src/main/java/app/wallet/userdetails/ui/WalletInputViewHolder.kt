/*
 * Binds one wallet text input row from ZInputTypeData. It fills the field, wires focus and text
 * listeners, and checks the text against the data's regex. Typing writes the trimmed text back
 * into the same data object and clears any error. Validation runs when focus is lost, or when
 * validateInput is called from outside, as the delegate does on a placeholder payload. The hint
 * moves between the floating layout label and the edit text as focus changes.
 */
package app.wallet.userdetails.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.ui.lib.snippets.inputtext.BaseInputTypeViewHolder
import com.application.zomato.R
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.setInputTypeFromName
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig

class WalletInputViewHolder(itemView: View) : BaseInputTypeViewHolder(itemView) {
    var textWatcher: TextWatcher? = null
    var focusListener: View.OnFocusChangeListener? = null
    var inputData: ZInputTypeData? = null

    /**
     * firstbinding decides which focus rule applies. When it is not true, focus follows
     * inputTextData.isSelected. When it is true, focus follows keyboardVisible instead. A null
     * value for either flag counts as not true.
     */
    fun bind(data: ZInputTypeData, keyboardVisible: Boolean?, firstbinding: Boolean?) {
        inputData = data
        val field = textInputField
        field.removeAllTextWatchers()
        val text = data.text ?: ""
        field.editText?.setText(text)
        view.setMarginsFromConfig(data.layoutConfigData)

        // set the hint
        data.inputTextData?.hint?.let { field.setHint(it.text) }

        // set the disabled flag
        field.isEnabled = data.inputTextData?.isDisabled != true

        focusListener = InputFocusListener(this, data)
        field.editText?.onFocusChangeListener = focusListener

        if (firstbinding != true) {
            // by default, focus the field only if data.isSelected is true
            if (data.inputTextData?.isSelected == true) {
                field.editText?.requestFocus()
            } else {
                field.editText?.clearFocus()
            }
        }
        // The watcher is attached after setText, so filling the field from data does not write
        // back into data.
        textWatcher = InputTextWatcher(data).also {
            field.setTextWatcher(it)
        }
        ZTextInputField.setLoadingIndicator(field, data.showLoader)

        field.setInputTypeFromName(data.inputTextData?.inputType)
        // Puts the cursor at the end of the text. For example, "abc" gives selection 3, and a
        // missing edit text gives 0.
        field.editText?.setSelection(field.editText?.text?.length ?: 0)
        (field.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(-(field.context?.resources?.getDimension(R.dimen.ui_size_doubleplus) ?: 0f).toInt(), 0, 0, 0)

        field.editText?.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // update hint based on focus
                updateHint(data, hasFocus)

                if (hasFocus) {
                    prepareFocus()
                    field.setError(null)

                } else {
                    // Validates data.text, which the watcher keeps trimmed, rather than the raw
                    // field content.
                    validateInput(data, data.text ?: "")
                }
            }
        }

        updateHint(data, field.editText?.hasFocus() == true)

        field.editText?.setSingleLine()
        field.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        if (firstbinding == true) {
            if (keyboardVisible == true) {
                field.requestFocus()
            } else {
                field.clearFocus()
            }
        }
    }

    /**
     * With focus, the hint goes to the floating layout label and the inner edit text hint is set
     * to null, so only the label shows it. Without focus, the hint sits inside the edit text.
     */
    fun updateHint(data: ZInputTypeData, hasFocus: Boolean) {
        val inputField: ZTextInputField? = textInputField
        val context = view.context
        val hintData = ZTextData.create(
            24,
            data.inputTextData?.hint,
            colorRes = R.color.sushi_grey_400
        )

        inputField?.let {
            if (hasFocus){
                it.setHint(hintData.text)
                it.editText?.hint = null
            } else {
                it.editText?.hint = hintData.text
            }
        }
    }

    inner class InputTextWatcher(private val data: ZInputTypeData) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let {
                // Stores the trimmed text. For example, " 12 " becomes "12" in data while the
                // field still shows the spaces.
                data.text = it.toString().trim()
                textInputField.setError(null)
                // no validation in afterTextChanged
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    override fun validateInput(data: ZInputTypeData, text: String) {
        val regex = data.inputTextData?.validationRegex
        if (regex != null) {
            // matches needs the whole string to fit, and blank input never errors. With a regex of
            // "[0-9]{4}", "12a4" yields errorText, while "1234" and "  " yield null.
            val error = if (Regex(regex).matches(text) || text.isBlank()) {
                null // No error if validation matches or input is blank
            } else {
                data.inputTextData?.errorText?.text// Set error if validation fails
            }

            // The error is only set when it differs from the current one, so repeated calls with
            // the same result leave the field's error display as it is.
            if (textInputField.editText.error != error) {
                textInputField.setError(error)
            }
        } else {
            textInputField.setError(null)
        }
    }

    /**
     * Gives the base class the same watcher type that bind installs, so both paths write trimmed
     * text into data.
     */
    override fun createTextWatcher(data: ZInputTypeData): TextWatcher = InputTextWatcher(data)
}
