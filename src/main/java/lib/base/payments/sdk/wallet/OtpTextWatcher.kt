/*
 * Keeps the fragment's proceed button enabled and clickable only while the typed code is not blank
 * and nothing is loading; a null button is skipped.
 */
package lib.base.payments.sdk.wallet

import android.text.Editable
import android.text.TextWatcher
import com.zomato.library.payments.wallets.CreateWalletFragment

/** Proceed is possible once a code is typed (and nothing is loading). */
class OtpTextWatcher(private val fragment: CreateWalletFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // isLoading is read only when the text changes, so the button does not follow a change in
        // loading until the next edit.
        val ready = !s.isNullOrBlank() && !fragment.isLoading
        fragment.proceedButton?.isEnabled = ready
        fragment.proceedButton?.isClickable = ready
    }
}
