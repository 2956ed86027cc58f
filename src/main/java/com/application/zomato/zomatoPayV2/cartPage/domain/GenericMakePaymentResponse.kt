/*
 * Carries the result of a make-payment request as Gson maps it from JSON keys like order_id and
 * payments_hash; any absent key leaves its nullable field null.
 */
package com.application.zomato.zomatoPayV2.cartPage.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerData
import java.io.Serializable

data class GenericMakePaymentResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName("order_id") @Expose val orderID: String?,
    @SerializedName("payments_hash") @Expose val paymentHash: String?,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData?
) : Serializable
