/*
 * Forwards the whole text to the callback after each change and ignores the earlier notifications.
 * A null editable is passed on as the string "null".
 */
package app.ui.util2

import android.text.Editable
import android.text.TextWatcher

class TextChangeListener(val callback:(String) -> Unit) : TextWatcher
{
    override fun afterTextChanged(editable:Editable?)
    {
        callback(editable.toString());
    }

    override fun beforeTextChanged(s:CharSequence, start:Int, count:Int, after:Int)
    {
    }

    override fun onTextChanged(s:CharSequence, start:Int, before:Int, count:Int)
    {
    }
}
