/*
 * Keeps the wallet entries of the current option list in step with a wallet balance request.
 * Loading turns the refreshing flag on, error turns it off, and success merges the returned
 * balances. Each state reads combinedOptionsLiveData and writes the result to combinedOptions, and
 * nothing happens while that list is null.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.wallets.ZWalletWrapper

/**
 * PaymentOptionsFilterObserver
 *
 * This class observes the change in mutableBalance Live data and updates the
 * combined options according to wallet balance
 *
 *
 */

class PaymentOptionsFilterObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {

        t as Resource<*>
        when (t.status) {
            Resource.Status.LOADING -> {
                viewModel.combinedOptionsLiveData.value?.let {
                    viewModel.combinedOptions.value = viewModel.listCurator.markWalletsRefreshing(it,true)
                }
            }
            Resource.Status.ERROR -> {
                viewModel.combinedOptionsLiveData.value?.let {
                    viewModel.combinedOptions.value = viewModel.listCurator.markWalletsRefreshing(it, false)
                }
            }
            Resource.Status.SUCCESS -> {
                viewModel.combinedOptionsLiveData.value?.let {
                    // The payload is cast to ZWalletWrapper.Container, and a null payload is
                    // passed on as null.
                    viewModel.combinedOptions.value = viewModel.listCurator.updateWalletBalances(it,t.data as ZWalletWrapper.Container?)
                }
            }
            else -> { }
        }
    }

}
