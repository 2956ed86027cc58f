/*
 * Reacts to the place-order response of the pay-bill screen and decides how payment continues. For
 * "success" and "pending" it needs an order ID and a payment hash, and stores them as the
 * post-order request. It then combines them with the instrument and pre-order request already held
 * in the view model's payment state and asks editionData for a payment flow. An enabled flow is
 * started directly; otherwise an external intent or a prompt toast is posted. For "failed" it
 * shows the message as a toast and posts the next action.
 */
package app.edition.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import app.resources3.ResourceUtils

class PlaceOrderResponseObserver(val fragment: EditionPayBillFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val result = (it as? EditionPayBillPlaceOrderResponse) ?: return
        // These guards stop work once the fragment is detached or its activity is finishing or
        // destroyed, because the flow needs a live activity as its context.
        if(!fragment.isAdded) return
        val context =  fragment.activity ?:return
        if(context.isFinishing || context.isDestroyed) return
        with(fragment.viewModel) {
            val status = result.status ?: return
            // Status strings are compared exactly. A null status returns early, and any other
            // unknown status matches neither branch and has no effect.
            when(status) {
                "success",
                "pending",
                -> {
                    // With no order ID, the whole branch is replaced by the AMANDINE error
                    // overlay. With an order ID but no payment hash, the CHEESECAKE overlay is
                    // shown instead.
                    result.orderID?.let {
                        val paymentHash = result.paymentHash
                        if (paymentHash != null) {
                            val paymentRequest = PostOrderPaymentRequest(it, paymentHash)
                            // The request is stored before the flow starts, so the payment state
                            // holds all three values the flow needs.
                            paymentState.paymentData.postOrderRequest = paymentRequest
                            val instrument = paymentState.paymentData.instrument
                            val recipient = paymentState.paymentData.preOrderRequest
                            // If either the instrument or the pre-order request is missing,
                            // nothing more happens for this response.
                            if (instrument != null && recipient != null) {
                                val flowFromSDK = editionData?.createFlow(context, instrument, recipient)
                                if (flowFromSDK != null && flowFromSDK.enabled) {
                                    paymentState.run {
                                        // The values are read again from paymentData, so
                                        // startPaymentFlow receives exactly what the payment state
                                        // holds.
                                        val instrument = paymentData.instrument
                                        val paymentRecipient = paymentData.preOrderRequest
                                        val paymentRequest = paymentData.postOrderRequest
                                        if (instrument != null && paymentRecipient != null && paymentRequest != null) {
                                            startPaymentFlow(
                                                context,
                                                instrument,
                                                paymentRecipient,
                                                paymentRequest
                                            )
                                        }
                                    }
                                } else {
                                    // Fall back to an external intent, else ask the user to proceed manually
                                    val paymentIntent = flowFromSDK?.instrument?.intent
                                    // The intent is posted paired with the value 901. If there is
                                    // no flow, or the flow has no instrument intent, the user gets
                                    // the proceed-for-payment toast instead.
                                    if (paymentIntent != null) {
                                        fragment.viewModel.paymentIntent.postValue(Pair(paymentIntent, 901))
                                    } else {
                                        toastMessage.postValue(ResourceUtils.getString(R.string.proceed_for_payment))
                                    }
                                }
                            }
                        } else showErrorOverlay(EditionErrorCodes.getErrorMessage(EditionErrorCodes.CHEESECAKE))
                    } ?: showErrorOverlay(EditionErrorCodes.getErrorMessage(EditionErrorCodes.AMANDINE))
                }
                "failed" -> {
                    toastMessage.postValue(result.message)
                    // The next action is posted only when the response has one. The toast is
                    // posted even when message is null.
                    result.nextActionItemData?.let {
                        actionItemData.postValue(it)
                    }
                }
            }
        }
    }
}
