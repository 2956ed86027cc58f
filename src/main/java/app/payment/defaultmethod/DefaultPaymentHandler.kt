/*
 * Looks up the user's default payment method and wallet credits and passes them to a
 * DefaultPaymentInfoListener. launch builds a form body from the request plus encoded device data.
 * fetchDefaultPayment then sends it, keeping at most one request in flight through a
 * companion-level call shared by every instance. On a good response it logs an analytics event. If
 * the preferred card qualifies for single click, it first checks the card's enrollment through
 * VscEnrollmentListener; either way the result reaches the listener through deliverDefaultPayment.
 * Failures and bad responses are reported as "Network error" unless the call was cancelled.
 */
package app.payment.defaultmethod

import android.content.Context
import app.payment.analytics.PaymentsAnalytics
import app.payment.instrument.PaymentServices
import app.payment.launcher.PaymentMethodLauncher
import app.payment.network.ApiCallback
import app.payment.network.model.DefaultPaymentMethodResponse
import app.payment.sdk.callback.DefaultPaymentInfoListener
import app.payment.sdk.model.DefaultPaymentInformation
import app.payment.vsc.DeviceDataCollector
import app.payment.vsc.DeviceDataEncoder
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.common.UpiHeaders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import retrofit2.Call
import retrofit2.Response
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import okhttp3.FormBody

class DefaultPaymentHandler : PaymentMethodLauncher {
    override fun launch(
        callback: DefaultPaymentInfoListener,
        defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context
    ) {
        // Device data is collected and encoded on each launch, so every request body carries the
        // device state at the time of that launch.
        var call = PaymentServices.paymentMethodsRepository.paymentsHelper.buildDefaultRequest(
            defaultPaymentMethodRequest,
            DeviceDataEncoder.encode(DeviceDataCollector.collect(context))
        )
        fetchDefaultPayment(call, callback, context)
    }

    private fun fetchDefaultPayment(
        requestBody: FormBody,
        listener: DefaultPaymentInfoListener,
        context: Context
    ) {
        // Headers are read before the branch, but on the replacement path the recursive call reads
        // them again, and only that copy is sent.
        val headers: Map<String, String> = UpiHeaders.getHeaders(context)

        // A non-null pendingCall means an earlier request exists; the else branch cancels it so
        // only the latest launch reports to its listener.
        if (pendingCall == null) {
            pendingCall = PaymentsGlobals.service.fetchDefaultPaymentMethod(requestBody, headers)
            pendingCall?.enqueue(object : ApiCallback<DefaultPaymentMethodResponse>() {
                override fun onFailure(
                    call: Call<DefaultPaymentMethodResponse>?,
                    t: Throwable?
                ) {
                    // A null call counts as not cancelled, so the error is still reported.
                    if (call?.isCanceled != true) {
                        listener.onFailure("Network error")
                    }
                }

                override fun onResponse(
                    call: Call<DefaultPaymentMethodResponse>,
                    response: Response<DefaultPaymentMethodResponse>
                ) {
                    // A 2xx status with a null body falls to the else branch and is reported the
                    // same way as a network error.
                    if (response.isSuccessful && response.body() != null) {
                        val id =
                            response.body()?.details?.userPreferredPayment?.paymentMethodId.toString()
                        val type =
                            response.body()?.details?.userPreferredPayment?.paymentMethodType
                        val description =
                            response.body()?.details?.userPreferredPayment?.description
                        // The event is tracked before the card check, so it is logged once for
                        // each good response, whichever branch follows.
                        PaymentsAnalytics.trackEvent(
                            "SDKDefaultPaymentMethod",
                            id,
                            type,
                            description
                        )
                        // The card is read here only to choose the branch. The minimum version
                        // 13000000 is passed to isGooglePlayServicesAvailable, and any status
                        // other than SUCCESS takes the plain delivery path. When the check passes,
                        // isVSCEligible == true has already proved the card non-null, so the !!
                        // below holds.
                        val card =
                            response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card
                        // Single click needs an eligible card and a recent enough Google Play services
                        if (card?.isVSCEligible == true && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                context.applicationContext, 13000000
                            ) == ConnectionResult.SUCCESS
                        ) {
                            // Delivery is left to VscEnrollmentListener, which calls
                            // deliverDefaultPayment on every outcome, so this branch never calls
                            // the listener directly.
                            PaymentServices.paymentMethodsRepository.vscHelper.checkVscEnrollment(
                                context,
                                response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card!!,
                                VscEnrollmentListener(
                                    this@DefaultPaymentHandler,
                                    response.body()?.details?.userPreferredPayment?.defaultPaymentObject?.card!!,
                                    listener,
                                    response,
                                    context
                                )
                            )
                        } else {
                            deliverDefaultPayment(this@DefaultPaymentHandler,listener, response)
                        }
                    } else {
                        // Cancelled calls stay silent here too, so a replaced request never
                        // reports a failure over the newer one.
                        if (call.isCanceled != true) {
                            listener.onFailure("Network error")
                        }
                    }
                }
            })
        } else {
            // Cancel the request still in flight and start a new one
            pendingCall?.cancel()
            // Clearing the field before recursing makes the recursive call take the first branch,
            // so the recursion goes only one level deep.
            pendingCall = null
            fetchDefaultPayment(requestBody, listener, context)
        }
    }

    companion object {
        /**
         * Builds the listener's payload from the response. The preferred method and the wallet are
         * each converted only when present and are otherwise passed as null, and a missing
         * showLoaderBeforeOrder becomes false. For example, a body with a preferred payment but no
         * wallet entry and no loader flag delivers (method, null, false).
         */
        internal fun deliverDefaultPayment(
            handler: DefaultPaymentHandler,
            listener: DefaultPaymentInfoListener,
            response: Response<DefaultPaymentMethodResponse>
        ) {
            val defaultMethod = response.body()?.details?.userPreferredPayment?.let { PaymentServices.paymentMethodsRepository.paymentsHelper.toPreferredInstrument(it) }
            val defaultWallet =
                response.body()?.details?.zomatoWallet?.let { PaymentServices.paymentMethodsRepository.paymentsHelper.getCreditsInfo(it) }
            val showLoader = response.body()?.details?.showLoaderBeforeOrder
            listener.onPaymentInformation(DefaultPaymentInformation(defaultMethod,defaultWallet, showLoader ?: false))
        }

        /**
         * Kept in the companion, so one in-flight call is shared across all handler instances; it
         * is set when a request is enqueued and cleared only just before a replacement is sent.
         */
        private var pendingCall: Call<DefaultPaymentMethodResponse>? = null
    }
}
