/*
 * Routes an activity result back into the cart view model by request code, and does nothing when
 * the view has no view model. Each branch reads extras from the returned intent and either updates
 * cartRepo state (promo code, payment instrument, contact id, delivery postback, payment response)
 * or continues or aborts order placement. Request codes that match no branch fall through. Every
 * handled call is logged to the tracker first and ends by refreshing the checkout button data, so
 * that last step runs even for unknown request codes.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.menucart.state.ActivityResult2
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import core.Tracker
import core.tracking.TrackingEvent
import payments.kit.retry.result.IntentResult
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import q8.b0.a

/**
 * Holds only the cart view; the view model is fetched on each invoke, so a result that arrives
 * while there is none is dropped.
 */
class CartActivityResultCallback(private val cartView: CartView) : (ActivityResult2) -> Unit {

    override fun invoke(result: ActivityResult2) {
        cartView.getCartViewModel()?.let {
            // A funnel tracking event is sent for every result before any branching, with an empty
            // second argument.
            val eventBuilder = TrackingEvent.builder()
            eventBuilder.category = "order_placement_funnel"
            eventBuilder.message = "CartFragmentViewModel onActivityResult called"
            Tracker.track(eventBuilder.build(), "")
            val requestCode: Int = result.requestCode
            val resCode: Int = result.resultCode
            val intent: Intent? = result.data
            // extras is null when there is no intent or the intent has no extras; the 103 and 301
            // branches need non-null extras, so without them control skips to the final
            // checkout-button update.
            var extras = intent?.extras
            if (requestCode == 103 && extras != null) {
                // Promo without a payment method: the promo code, typed flag, id and optional
                // voucher go to cartRepo, then a.H is called with the same fixed arguments used in
                // the other branches.
                if (extras.containsKey("promocode") && !extras.containsKey("payment_method")) {
                    it.cartRepo.setPromocodeData(
                        extras.getString("promocode")!!,
                        extras.getBoolean("promotyped"),
                        extras.getInt("promocodeid"),
                        extras.getSerializable("voucher") as? Voucher,
                    )
                    a.H(it.cartRepo, false, null, null, null, 15, null)

                } else if (extras.containsKey("promocode") && extras.containsKey("payment_method")) {
                    val paymentInstrument = extras.getSerializable("payment_method") as? PaymentInstrument
                    // If payment_method does not deserialize to a PaymentInstrument, the whole
                    // branch is skipped, promo code included.
                    if (paymentInstrument != null) {
                        val promocode = extras.getString("promocode")!!
                        val promocodeid = extras.getInt("promocodeid")
                        val purposeIsPromo = extras.getBoolean("promotyped")
                        val paymentChangeSource = extras.getString("payment_change_source")
                        val paymentChangeSubSource = extras.getString("payment_change_sub_source")
                        val paymentsErrorMap =
                            it.cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap
                        // The instrument passes this check unless payments data has an
                        // allowed-method map that lacks its promo method type; missing payments
                        // data, error map or allowed map all count as a pass.
                        if (it.cartRepo.paymentDataProvider.paymentsData == null || paymentsErrorMap == null || paymentsErrorMap.allowedPaymentMethod == null || paymentsErrorMap.allowedPaymentMethod?.containsKey(
                                paymentInstrument.paymentMethodTypeForPromo
                            )!!
                        ) {
                            val paymentsErrorMap1 =
                                it.cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap
                            // It is then rejected if the disallowed map contains its promo method
                            // type, and missing data again lets it through. Example: disallowed =
                            // {X} and a returned type X leaves the current instrument as it was.
                            if (it.cartRepo.paymentDataProvider.paymentsData == null || paymentsErrorMap1 == null || paymentsErrorMap1.disallowedPaymentMethod == null || !paymentsErrorMap1.disallowedPaymentMethod?.containsKey(
                                    paymentInstrument.paymentMethodTypeForPromo
                                )!!
                            ) {
                                val selectedInstrument = it.cartRepo.paymentDataProvider.paymentInstrument
                                // It is applied only when nothing is selected or it differs from
                                // the selection by type or id, so picking the same instrument
                                // again keeps the earlier change source values.
                                if (selectedInstrument == null || selectedInstrument.paymentMethodType != paymentInstrument.paymentMethodType || paymentInstrument.paymentMethodId != selectedInstrument.paymentMethodId
                                ) {
                                    it.cartRepo.paymentDataProvider.setPaymentInstrument(
                                        paymentInstrument
                                    )
                                    it.cartRepo.paymentDataProvider.paymentChangeSource = paymentChangeSource
                                    it.cartRepo.paymentDataProvider.paymentChangeSubSource =
                                        paymentChangeSubSource
                                }
                            }
                        }

                        // The promo code is stored whether or not the instrument passed the checks
                        // above, but only when non-empty; getBoolean and getInt give false and 0
                        // when their keys are absent.
                        if (!TextUtils.isEmpty(promocode)) {
                            it.cartRepo.cartVoucherDataProvider.promoCode = promocode
                            it.cartRepo.cartVoucherDataProvider.isPromoTyped = purposeIsPromo ?: false
                            it.cartRepo.cartVoucherDataProvider.promoCodeId = promocodeid ?: 0
                        }

                        // Reached only when a PaymentInstrument was parsed, after both the
                        // instrument and promo updates.
                        a.H(it.cartRepo, false, null, null, null, 15, null)
                    }
                }
            } else if (requestCode == 102) {
                val bundle = intent?.extras
                // Acts only when the bundle flags phone verification as complete; the result code
                // is not checked for this request.
                if (bundle != null && bundle.getBoolean("phone_verification_complete", false)) {
                    // Personal details are refreshed, a returned address becomes the selected
                    // location, then loadCachedCartLD is set with setValue, which needs the main
                    // thread.
                    it.cartRepo.sharedModel.updatePersonalDetails()
                    (intent?.getSerializableExtra("extra_user_address") as? AddressResultModel)
                        ?.let { selectedAddress ->
                            it.cartRepo.selectedLocation = selectedAddress
                        }
                    it.cartRepo.loadCachedCartLD.value = null
                }
            } else if (requestCode == 301 && extras != null) {
                // The contact id is null when the key is absent, and a.H is called either way.
                it.cartRepo.contactId = extras.getString("contact_id")
                a.H(it.cartRepo, false, null, null, null, 15, null)
            } else if (requestCode == 900) {
                // 900 parses the instrument from the intent and applies it with false, only on
                // RESULT_OK with an intent; other result codes do nothing.
                if (resCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        val paymentInstrument = it.cartInteractor.parsePaymentInstrument(intent)
                        it.handlePaymentInstrumentSelection(paymentInstrument, false)
                    }
                }
            } else if (requestCode == 901) {
                // 901 treats RESULT_OK like 900 and calls a.H on RESULT_CANCELED; any other result
                // code does nothing.
                when (resCode) {
                    Activity.RESULT_OK -> {
                        if (intent != null) {
                            val paymentInstrument = it.cartInteractor.parsePaymentInstrument(intent)
                            it.handlePaymentInstrumentSelection(paymentInstrument, false)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        a.H(it.cartRepo, false, null, null, null, 15, null)
                    }
                }
            } else if (requestCode == 401) {
                if (resCode == Activity.RESULT_OK) {
                    // The postback string stays null without an intent or the extra, and
                    // handleDeliveryPostback still runs with it on RESULT_OK.
                    var postbackParams: String? = null
                    if (intent != null) {
                        postbackParams = intent.getStringExtra("delivery_postback_params")
                    }

                    it.handleDeliveryPostback(postbackParams, false)
                }
            } else if (requestCode == 902) {
                if (resCode == Activity.RESULT_OK) {
                    // The parsed payment response, or null without an intent, is stored before
                    // a.V2 is called with OrderStates.MAKE_ORDER; a cancel posts the payments-SDK
                    // cancel error instead.
                    it.cartRepo.paymentDataProvider.paymentResponse =
                        if (intent != null) {
                            it.cartInteractor.parsePaymentResponse(intent)
                        } else null
                    a.V2(
                        it.cartRepo, false, OrderStates.MAKE_ORDER, 1, null
                    )
                } else if (resCode == Activity.RESULT_CANCELED) {
                    it.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                }
            } else if (requestCode == 903) {
                if (resCode == Activity.RESULT_OK) {
                    // Loading is posted before the stored online order is placed; with no stored
                    // make-order response, an error with an empty code is posted instead.
                    it.cartRepo.isLoadingLD.postValue(true)
                    if (it.cartRepo.makeOnlineOrderResponse != null) {
                        it.cartRepo.placeOnlineOrder(it.cartRepo.makeOnlineOrderResponse!!)
                    } else {
                        it.cartRepo.postMakeOrderError("")
                    }
                } else if (resCode == Activity.RESULT_CANCELED) {
                    it.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                }
            } else if (requestCode == 905) {
                if (resCode == Activity.RESULT_OK && intent != null) {
                    // The retry result picks the path: no instrument selection and no new
                    // transaction both place the stored order as 903 does; a retry request clears
                    // loading and retries; any other result does nothing.
                    when (val extractResult = it.cartInteractor.parseRetryResult(intent)) {
                        is IntentResult.NoPaymentInstrumentSelection,
                        is IntentResult.NoNewTransaction -> {
                            it.cartRepo.isLoadingLD.postValue(true)
                            if (it.cartRepo.makeOnlineOrderResponse != null) {
                                it.cartRepo.placeOnlineOrder(it.cartRepo.makeOnlineOrderResponse!!)
                            } else {
                                it.cartRepo.postMakeOrderError("")
                            }
                        }
                        is IntentResult.RetryRequest -> {
                            it.cartRepo.isLoadingLD.postValue(false)
                            val retryRequest = extractResult.retryPaymentRequest
                            // Without both payments data and a selected instrument, the retry
                            // request is dropped and loading stays false.
                            if (it.cartRepo.paymentDataProvider.paymentsData != null && it.cartRepo.paymentDataProvider.paymentInstrument != null) {
                                it.cartRepo.retryPayment(
                                    it.cartRepo.paymentDataProvider.paymentsData!!,
                                    it.cartRepo.paymentDataProvider.paymentInstrument!!,
                                    retryRequest
                                )
                            }
                        }
                        else -> Unit
                    }
                } else if (resCode == Activity.RESULT_CANCELED) {
                    it.cartRepo.postMakeOrderError(OrderCustomErrorCodes.CANCELLED_FROM_PAYMENTS_SDK)
                }

            } else if (requestCode == 906) {
                // Loading is cleared before the result code is checked, so a cancel clears it too.
                it.cartRepo.isLoadingLD.postValue(false)

                if (resCode == Activity.RESULT_OK && intent != null) {
                    // Same parsing as 900, but the instrument is applied with true instead of
                    // false.
                    it.handlePaymentInstrumentSelection(
                        it.cartInteractor.parsePaymentInstrument(
                            intent
                        ), true
                    )
                }
            } else if (requestCode == 104) {
                // Reload Cart
                it.reloadCart()
            }

            // Runs after every branch and after unmatched codes, so the checkout button is updated
            // from whatever state the branch left.
            it.updateCheckoutButtonData()
        }
    }

}
