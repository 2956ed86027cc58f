/*
 * Asks the backend which payment methods a promo allows, then turns the answer into a single
 * listener result. startPromoPayment posts the promo data, fields from the nested
 * paymentMethodRequest and the selected instrument's id and type as a form, with headers from
 * UpiHeaders. The response's flowType picks the outcome. For none_eligible and multiple_eligible,
 * an Intent for PromoPaymentMethodActivity goes back through ActivityResult2. For single_eligible,
 * the one eligible method is converted to an instrument and passed through notifyAutoSelected. Any
 * other flow type, an unsuccessful response or a network failure calls onError. Each path through
 * the callback calls the listener exactly once.
 */
package app.payment.defaultmethod

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsUtils.trackEvent
import app.payment.network.ApiCallback
import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.instrument.PaymentServices
import app.payment.launcher.PromoPaymentLauncher
import app.payment.listener.PaymentMethodParams
import app.payment.result.ActivityResult2
import app.payment.result.InstrumentResult
import app.payments.upi.common.PaymentsGlobals
import app.payments.upi.common.UpiHeaders
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity
import okhttp3.FormBody

class PromoPaymentFlowHandler : PromoPaymentLauncher {

    override fun startPromoPayment(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        listener: PaymentMethodParams,
        paymentInstrument: PaymentInstrument?
    ) {
        val paymentService = PaymentsGlobals.service
        val requestBuilder = FormBody.Builder()
        PaymentServices.addQueryParam(
            requestBuilder, "promo_data",
            promoBasedPaymentMethodRequest.promoData
        )
        // Each nested field is read with ?., so when paymentMethodRequest is null, all six of
        // these calls pass null to addQueryParam.
        PaymentServices.addQueryParam(
            requestBuilder, "phone",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.phone
        )
        PaymentServices.addQueryParam(
            requestBuilder, "online_payments_flag",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag
        )
        PaymentServices.addQueryParam(
            requestBuilder, "user_data",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.userData
        )
        PaymentServices.addQueryParam(
            requestBuilder, "amount",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.amount
        )
        PaymentServices.addQueryParam(
            requestBuilder, "email",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.email
        )
        PaymentServices.addQueryParam(
            requestBuilder, "additional_params",
            promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams
        )
        // Append current_payment_method_id, current_payment_method_type if selected payment instrument present
        paymentInstrument?.let {
            // These two fields bypass addQueryParam and use requestBuilder.add directly, so each
            // is added only when non-null. A null paymentInstrument adds neither field.
            if (it.paymentMethodId != null) {
                requestBuilder.add("current_payment_method_id", it.paymentMethodId!!)
            }
            if (it.paymentMethodType != null) {
                requestBuilder.add("current_payment_method_type", it.paymentMethodType!!)
            }
        }
        val formParams = requestBuilder.build()
        val headers = UpiHeaders.getHeaders(context.applicationContext)
        paymentService.getPromoBasedPaymentMethods(formParams, headers)
            .enqueue(object :
                ApiCallback<ApiResponse2<PromoBasedPaymentMethodsResponse>>() {
                override fun onResponse(
                    call: retrofit2.Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>,
                    response: retrofit2.Response<ApiResponse2<PromoBasedPaymentMethodsResponse>>
                ) {
                    // The result counts as usable only when the HTTP status is successful and the
                    // body's value is non-null. Otherwise the outer else reports onError.
                    val promoBasedPaymentResponse =
                        response.body()?.value
                    if (response.isSuccessful && promoBasedPaymentResponse != null) {
                        // start the promo page with data if flow_type = none_eligible
                        if (promoBasedPaymentResponse.flowType == "none_eligible" && promoBasedPaymentResponse.noneEligibleData != null) {
                            // The bundle carries the none-eligible data, the bottom-sheet data and
                            // the original request under fixed keys. The Intent adds flow_type and
                            // the bundle as page_data and is handed back for the caller to launch;
                            // nothing is started here. If flowType is none_eligible but
                            // noneEligibleData is null, no later branch matches and onError is
                            // called.
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "none_eligible_data",
                                promoBasedPaymentResponse.noneEligibleData
                            )
                            bundle.putSerializable(
                                "bottom_sheet_data",
                                promoBasedPaymentResponse.bottomSheetDisplayData
                            )
                            bundle.putSerializable(
                                "promo_based_payment_method_request",
                                promoBasedPaymentMethodRequest
                            )
                            val intent =
                                Intent(context, PromoPaymentMethodActivity::class.java)
                            intent.putExtra("flow_type",   promoBasedPaymentResponse.flowType)
                            intent.putExtra("page_data", bundle)
                            listener.onResult(ActivityResult2(intent))
                        } else if (promoBasedPaymentResponse.flowType == "single_eligible" && promoBasedPaymentResponse.singleEligibleData != null
                        ) {
                            // Handle payment flow if single eligible payment method is present
                            if (promoBasedPaymentResponse.singleEligibleData!!.wallet != null) {
                                // The single eligible method is checked in a fixed order: wallet,
                                // then UPI, then bank, then card, and only the first non-null one
                                // is used. For example, if both upi and card are set, the UPI
                                // instrument is chosen. If all four are null, onError is called.
                                notifyAutoSelected(
                                    PaymentServices.paymentMethodsRepository.toWalletInstrument(promoBasedPaymentResponse.singleEligibleData!!.wallet!!),
                                    listener
                                )
                            } else if (promoBasedPaymentResponse.singleEligibleData!!.upi != null) {
                                notifyAutoSelected(
                                    PaymentServices.paymentMethodsRepository.toUpiInstrument(promoBasedPaymentResponse.singleEligibleData!!.upi!!),
                                    listener
                                )
                            } else if (promoBasedPaymentResponse.singleEligibleData!!.bank != null) {
                                notifyAutoSelected(
                                    PaymentServices.paymentMethodsRepository.toBankInstrument(promoBasedPaymentResponse.singleEligibleData!!.bank!!),
                                    listener
                                )
                            } else if (promoBasedPaymentResponse.singleEligibleData!!.card != null) {
                                notifyAutoSelected(
                                    PaymentServices.paymentMethodsRepository.toCardInstrument(promoBasedPaymentResponse.singleEligibleData!!.card!!),
                                    listener
                                )
                            } else {
                                listener.onError()
                            }
                        } else if (promoBasedPaymentResponse.flowType == "multiple_eligible" && promoBasedPaymentResponse.multipleEligibleData != null
                        ) {
                            // Intent logic for opening Promo Page
                            val bundle = Bundle()
                            // Unlike the none-eligible case, this stores the whole response, not
                            // just multipleEligibleData, under the "multiple_eligible_data" key,
                            // and adds no separate bottom-sheet entry.
                            bundle.putSerializable(
                                "multiple_eligible_data", promoBasedPaymentResponse
                            )
                            bundle.putSerializable(
                                "promo_based_payment_method_request",
                                promoBasedPaymentMethodRequest
                            )
                            val intent =
                                Intent(context, PromoPaymentMethodActivity::class.java)
                            intent.putExtra("flow_type", promoBasedPaymentResponse.flowType)
                            intent.putExtra("page_data", bundle)
                            listener.onResult(ActivityResult2(intent))
                        } else {
                            // Reached for an unrecognized flowType, or for single_eligible or
                            // multiple_eligible when their data object is null.
                            listener.onError()
                        }
                    } else {
                        listener.onError()
                    }
                }

                override fun onFailure(
                    call: retrofit2.Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>,
                    throwable: Throwable
                ) {
                    // Transport-level failures, where no response is received, are reported the
                    // same way as a rejected or unusable response.
                    listener.onError()
                }
            })
    }

    /**
     * Logs the auto-selection with the instrument's method type and promo method type, then
     * returns the instrument wrapped in InstrumentResult so the caller can use it directly without
     * opening the promo page.
     */
    fun notifyAutoSelected(
        selectionInfoPM: PaymentInstrument,
        listener: PaymentMethodParams
    ) {
        trackEvent(
            "SDKPromoPagePaymentMethodAutoSelected",
            selectionInfoPM.paymentMethodType,
            selectionInfoPM.paymentMethodTypeForPromo
        )
        listener.onResult(InstrumentResult(selectionInfoPM))
    }
}
