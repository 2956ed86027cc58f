/*
 * Consent action payload keyed by order id and service type, both null by default; it extends
 * BaseTrackingData for tracking fields and implements ActionData.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentsCardConsentActionData(
        @SerializedName("order_id") @Expose
        val orderID: String? = null,
        @SerializedName("service_type") @Expose
        val serviceType: String? = null) : BaseTrackingData(), ActionData
