/*
 * Maps the states of a generic server action onto the view model. Loading shows the loading state,
 * and error hides progress and posts a generic error message. Success hides progress, refetches
 * data only when the server reports "success", and passes along any message the server sent.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.GSONGenericResponseObject

/**
 * GenericResponseObserver
 *
 * This class observes the change in Live data mutableGenericAction and
 * shows appropriate views as per the response from server
 *
 */
class GenericResponseObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {

        val restResponse: GSONGenericResponseObject?

        t as Resource<GSONGenericResponseObject.GsonGenericResponseContainer>
        when (t.status) {
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                restResponse = t.data?.responseContainer
                // A missing container posts the generic error message. The status check below then
                // fails, and because there is no server message, that error message stays.
                if (restResponse == null) {
                    viewModel.messageData.value = viewModel.app.getString(R.string.payments_error_message)
                }

                if("success" == restResponse?.status) {
                    viewModel.fetchData()
                    restResponse?.message?.let {
                        viewModel.messageData.value = it
                    }
                } else {
                    restResponse?.message?.let {
                        viewModel.messageData.value = it
                    }
                }
            }
            Resource.Status.ERROR -> { viewModel.hideProgress(); viewModel.messageData.value = viewModel.app.getString(R.string.payments_error_message)}
            Resource.Status.LOADING -> { viewModel.showLoading()}
            else -> { }
        }
    }

}
