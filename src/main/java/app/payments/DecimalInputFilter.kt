package app.payments

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormat

class DecimalInputFilter(
    private val format : DecimalFormat,
    private val replaceDot : Boolean
) : InputFilter {
    private var integerDigits = 0
    private var decimalSeen = false
    private var fractionDigits = 0
    private var integerPart = true
    private var groupingSeparator : Char = ','
    private var decimalSeparator: Char = '.'
    private var text : CharSequence = ""

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // The counters are reset because the same filter instance runs on every edit.
        integerDigits = 0
        integerPart = true
        decimalSeen = false
        fractionDigits = 0
        groupingSeparator = format.decimalFormatSymbols?.groupingSeparator ?:'.'
        decimalSeparator = format.decimalFormatSymbols?.decimalSeparator ?:','
        text = source ?: ""
        // A decimal separator typed into an empty field is accepted as is.
        if (text.firstOrNull() == decimalSeparator && dest != null && dest.isEmpty()) {
            return text
        }

        // With replaceDot, an inserted '.' becomes the format's decimal separator, replacing the
        // whole inserted text.
        if(replaceDot && text.firstOrNull() == '.'){
            text = decimalSeparator.toString()
        }
        // Count the digits before and after the decimal separator in the text after this edit
        val result = "${dest?.subSequence(0, dstart) ?: ""}$text${dest?.let { it.subSequence(dend, it.length) } ?: ""}"
        result.forEach {
            if(it != decimalSeparator && it != groupingSeparator){
                if(integerPart){
                    integerDigits++
                }else{
                    fractionDigits++
                }
            }else if(it == decimalSeparator){
                if(decimalSeen){
                    return ""
                }
                decimalSeen = true
                integerPart = false
            }
        }

        // A second decimal separator is rejected, and so is an edit that leaves more than two
        // fraction digits. Deletions still pass, because their source is empty.
        if(fractionDigits > 2) {
            return ""
        }
        return text
    }
}
