/*
 * Keeps the text-input sheet's submit button enabled only while the entered text has
 * non-whitespace content.
 */
package app.feedback.listeners

import android.text.Editable
import android.text.TextWatcher
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment

class SubmitButtonTextWatcher(val fragment: TextInputBottomSheetChatSDKFragment) : TextWatcher{

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Trimming characters at or below space means input such as two spaces and a newline
        // becomes empty and disables the button.
        fragment.submitButton?.isEnabled = s.toString().trim { it <= ' ' }.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

}
