package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData

/** A dine-in cart's payment data: the payment kit's data and the text shown while it pays. */
class DinePaymentSdkData(
    @Expose @SerializedName("processing_payment_text") val processingPaymentText: String? = null
) : GenericPaymentSdkData(gatewayInfo = null)
