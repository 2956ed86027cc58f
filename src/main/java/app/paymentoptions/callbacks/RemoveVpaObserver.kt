/*
 * Reacts to a remove-VPA request. Loading shows the loading state. Success reports an event, hides
 * progress and refetches data without reading the payload. Error hides progress, reports failure
 * and shows a fixed failure message.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import app.auth.social.ListUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R

class RemoveVpaObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {

        t as Resource<*>

        when (t.status) {
            Resource.Status.SUCCESS -> {
                ListUtils.trackEvent("SDKRemoveVpaSuccess")
                viewModel.hideProgress()
                viewModel.fetchData()
            }
            Resource.Status.ERROR -> { viewModel.hideProgress(); ListUtils.trackEvent("SDKRemoveVpaFailure"); viewModel.messageData.value = viewModel.app.getString(R.string.payments_failed_to_remove_vpa)}
            Resource.Status.LOADING -> { viewModel.showLoading()}
            else -> { }
        }
    }

}
