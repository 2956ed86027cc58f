/*
 * Describes a data-binding Observable text field: text, error, hint and enabled state, the watcher
 * and focus listener to attach, and a focus-lost hook.
 */
package app.address.viewmodel

import android.text.TextWatcher
import android.view.View
import androidx.databinding.Observable

interface AddressTextInput : Observable {
    fun getText(): String?
    fun getErrorText(): String?

    fun isEnabledField(): Boolean
    fun getHintValue(): String?
    fun getTextWatcher(): TextWatcher?
    fun getFocusListener(): View.OnFocusChangeListener?
    fun onFocusLost()
}
