package sdk.core.kit.cards.addcard

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

/**
 * Keeps an expiry field in the MM/YY form (the slash is put in after the month) and reports
 * whether the date entered so far is a valid, unexpired month.
 */
class ExpiryDateTextWatcher(private val editText: EditText, private val callback: Callback) : TextWatcher {

    abstract class Callback {
        /** Called after each edit: valid only for a complete MM/YY that is not in the past. */
        open fun onExpiryValidated(valid: Boolean) {}
    }

    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        if (!deleting && text.length == 2 && !text.contains("/")) {
            editText.removeTextChangedListener(this)
            editText.setText("$text/")
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(this)
        }
        callback.onExpiryValidated(isValidExpiry(editText.text.toString()))
    }

    companion object {
        /** "MM/YY": month 01-12, and the month not before the current one. */
        @JvmStatic
        @JvmOverloads
        fun isValidExpiry(text: String, now: Calendar = Calendar.getInstance()): Boolean {
            val m = Regex("^(\\d{2})/(\\d{2})$").matchEntire(text) ?: return false
            val month = m.groupValues[1].toInt()
            val year = 2000 + m.groupValues[2].toInt()
            if (month !in 1..12) return false
            val curYear = now.get(Calendar.YEAR)
            val curMonth = now.get(Calendar.MONTH) + 1
            return year > curYear || (year == curYear && month >= curMonth)
        }
    }
}
