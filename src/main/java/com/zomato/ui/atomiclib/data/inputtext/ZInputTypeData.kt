/*
 * Wraps an InputTextData as a list item that carries layout config, loader and IME flags, and the
 * live text. It names the accepted input_type strings and provides the check that decides whether
 * the entry is acceptable.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZInputTypeData(val inputTextData: InputTextData?) : LayoutConfigProvider, UniversalRvData {
    override var layoutConfigData: LayoutConfigData =
        LayoutConfigData()

    var showLoader: Boolean = false
    var imeOptions: Int = 0
    /**
     * Starts as the model's value text and is what isValid checks, so it must be kept current as
     * the user types.
     */
    var text: String? = inputTextData?.valueText?.text

    companion object {
        const val INPUT_TYPE_CAPITAL = "capitals"
        const val INPUT_TYPE_WORD_CAPITALS = "word_caps"
        const val INPUT_TYPE_NUMBER = "numeric"
        const val INPUT_TYPE_DATE = "date"
        const val INPUT_TYPE_TEXT = "text"
        const val INPUT_TYPE_ALPHANUMERIC = "alphanumeric"
        const val INPUT_TYPE_DECIMAL = "decimal"
        const val INPUT_TYPE_PHONE = "phone"

        // Optional fields are always valid; otherwise the text must be non-blank and match the regex, if any
        fun ZInputTypeData.isValid(): Boolean {
            // Regex.matches needs the whole text to match. For regex "\d{3}", "123" passes and
            // "1234" fails. The pattern is compiled on every call, so a malformed pattern throws
            // here.
            val isValidInput = inputTextData?.validationRegex?.let {
                val regex = Regex(it)
                text?.matches(regex) == true && !text.isNullOrBlank()
            } ?: !text.isNullOrBlank()
            val isOptionalFieldInput = inputTextData?.isOptional ?: false
            // isOptional wins, so "" on an optional field is valid, while on a required field with
            // no regex it is not.
            return isOptionalFieldInput || isValidInput
        }
    }
}
