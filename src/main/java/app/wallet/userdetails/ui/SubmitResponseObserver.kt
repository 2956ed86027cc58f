/*
 * Passes each observed submit response to the fragment's listener, cast to
 * EvlaVikUserDetailsSubmitResponse with null allowed. Nothing happens when the listener is null.
 */
package app.wallet.userdetails.ui

import androidx.lifecycle.Observer
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponse
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment

class SubmitResponseObserver<T>(private val fragment: EvlaVikUserDetailsFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        fragment.listener?.onUserDetailsSubmitted(t as EvlaVikUserDetailsSubmitResponse?)
    }
}
