/*
 * Passes the edit text's contents to the callback when the keyboard's Done action fires. Only that
 * action is consumed; other actions return false and get default handling.
 */
package app.ui.util2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class EditorActionListener(val editText: EditText, val callback:(String) -> Unit) : TextView.OnEditorActionListener
{
    override fun onEditorAction(textView:TextView?, actionId: Int, event: KeyEvent?):Boolean
    {
        if(actionId == EditorInfo.IME_ACTION_DONE)
        {
            callback(editText.editableText.toString());

            return true;
        }

        return false;
    }
}
