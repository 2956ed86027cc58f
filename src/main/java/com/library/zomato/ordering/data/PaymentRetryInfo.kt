/*
 * Gson-mapped retry switch with optional payments data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A missing is_enabled key keeps false, while an explicit JSON null sets null.
 */
data class PaymentRetryInfo(
        @SerializedName("is_enabled") @Expose val isEnabled:Boolean?=false,
        @SerializedName("payments_data") @Expose val paymentData:PaymentsData?=null
):Serializable
