/*
 * Gson-parsed, Serializable holder that groups a header, a progress block, a list of item rows and
 * a payment method type and id. Each field is null when its key is absent.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderPlacePopupData(
    @SerializedName("header") @Expose val header: OrderPlacePopupHeaderData? = null,
    @SerializedName("progress_bar") @Expose val progressBar: OrderPlacePopupProgressData? = null,
    @SerializedName("items") @Expose val items: List<OrderPlacePopupItemData>? = null,
    @SerializedName("payment_method_type") @Expose val paymentMethodType: String? = null,
    @SerializedName("payment_method_id") @Expose val paymentMethodId: String? = null
) : BaseTrackingData(), Serializable
