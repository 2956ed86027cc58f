/*
 * Reacts to each state of a remove-card request. Success hides progress and branches on the
 * server's status string. "failed" reports a failure event and shows the server message. "success"
 * reports success, shows the message and refetches data. Any other status shows a fixed failure
 * message. Error reports failure, hides progress and shows that same fixed message.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import paykit.core.response.ApiResponse as ApiResponse2
import app.auth.social.ListUtils
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.response.CardResponse

class RemoveCardObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {
        var response: CardResponse?
        t as Resource<ApiResponse2<CardResponse>>

        when(t.status) {
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                response = t.data?.value
                val responseMessage = t.data?.value

                // The match is case-sensitive. A null response gives a null status, which takes
                // the else branch.
                when (response?.status) {
                    "failed" -> {
                        ListUtils.trackEvent("SDKRemoveCardFailure", responseMessage?.message)

                        // When the server sends no message, no message is shown for either
                        // outcome.
                        responseMessage?.message?.let { message ->
                            viewModel.messageData.value = message
                        }
                    }
                    "success" -> {
                        ListUtils.trackEvent("SDKRemoveCardSuccess")
                        responseMessage?.message?.let { message ->
                            viewModel.messageData.value = message
                        }
                        viewModel.fetchData()
                    }
                    else -> {
                        viewModel.messageData.value =viewModel.app.getString(R.string.payments_failed_to_remove_card)
                    }
                }
            }
            Resource.Status.ERROR -> {
                ListUtils.trackEvent("SDKRemoveCardFailure")
                viewModel.hideProgress()
                viewModel.messageData.value = viewModel.app.getString(R.string.payments_failed_to_remove_card)
            }
            Resource.Status.LOADING -> {
                viewModel.showLoading()
            }
            else -> { }
        }
    }

}
