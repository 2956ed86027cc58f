/*
 * Reacts to a remove-wallet request. Loading shows the loading state. Success reports an event,
 * hides progress and refetches data without reading the payload. Error reports failure, hides
 * progress and shows a fixed failure message.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import app.auth.social.ListUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R

class RemoveWalletObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {

        t as Resource<*>

        when (t.status) {
            Resource.Status.SUCCESS -> {
                ListUtils.trackEvent("SDKRemoveWalletSuccess")
                viewModel.hideProgress()
                viewModel.fetchData()
            }
            Resource.Status.ERROR -> { ListUtils.trackEvent("SDKRemoveWalletFailure");viewModel.hideProgress(); viewModel.messageData.value = viewModel.app.getString(R.string.payments_failed_to_remove_wallet)}
            Resource.Status.LOADING -> { viewModel.showLoading() }
            else -> { }
        }
    }

}
