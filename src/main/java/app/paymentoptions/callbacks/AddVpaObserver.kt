/*
 * Reacts to each state of an add-VPA request carried in a Resource. Loading shows the view model's
 * loading state. Error, or a success without a usable VPA, hides progress, posts a failure message
 * and reports a failure event. A usable success hides progress and then, depending on the view
 * model's page type, either emits an ADD_VPA action carrying the new VPA or refetches the page
 * data.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import payments.options.viewmodel.action.PaymentOptionAction
import app.payment.vpa.AddVpaResponse as AddVpaResponse2
import app.auth.social.ListUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions

/**
 * AddVpaObserver
 *
 * This class observes the change in Live data mutableAddVpaResponse and
 * displays appropriate views as per given response
 *
 *
 */
class AddVpaObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {

        var response: AddVpaResponse2? = null

        // The unchecked cast assumes the observed LiveData emits only Resource values of the
        // wrapper type; any other value throws ClassCastException here.
        t as Resource<AddVpaResponse2.AddVpaResponseWrapper>

        when (t.status) {
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                response = t.data?.response

                // All three conditions must hold: a non-null response, a status exactly equal to
                // "success" (case-sensitive) and a non-null vpa. Page types other than ADD and
                // MANAGE only report the event.
                if (response != null && "success" == response.status && response.vpa != null) {
                    ListUtils.trackEvent("SDKAddVpaSuccess")
                    when (viewModel.pageType) {
                        PaymentOptionsPageTypes.ADD -> {
                            viewModel.actionData.value = PaymentOptionAction(Actions.ADD_VPA, response.vpa)
                        }
                        PaymentOptionsPageTypes.MANAGE -> {
                            viewModel.fetchData()
                        }
                        else -> {}
                    }
                } else {
                    val message = response?.message
                    if (message != null) {
                        viewModel.messageData.value = message
                    } else viewModel.messageData.value = viewModel.app.getString(R.string.payments_failed_to_add_upi_id)

                    ListUtils.trackEvent("SDKAddVpaFailure")
                }
            }
            Resource.Status.ERROR -> { viewModel.hideProgress(); viewModel.messageData.value = viewModel.app.getString(R.string.payments_failed_to_add_upi_id); ListUtils.trackEvent("SDKAddVpaFailure") }
            Resource.Status.LOADING -> { viewModel.showLoading() }
            else -> { }
        }
    }

}
