/*
 * Forwards a click on a wallet details button to the fragment's view model, along with the button
 * data this listener was built with.
 */
package app.wallet.userdetails.ui

import android.view.View
import com.application.zomato.zomatoWallet.userdetails.view.EvlaVikUserDetailsFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

class WalletButtonClickListener( val buttonData: ButtonData,val fragment: EvlaVikUserDetailsFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.onSubmitClicked(buttonData)
    }
}
