/*
 * Passes each edit of a text field to a ZInputType3VH holder as the field's full current text.
 */
package app.snippet.input

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

class InputTextWatcher(val holder: ZInputType3VH) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The other two callbacks are empty, so the holder hears once per change and gets the whole
     * text rather than the edited range.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val stringVal = s.toString()
        holder.onInputTextChanged(stringVal)
    }
}
