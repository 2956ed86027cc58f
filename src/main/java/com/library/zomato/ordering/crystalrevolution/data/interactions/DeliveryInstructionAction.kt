/*
 * Action data for a delivery instruction: an address id, a tab id, the source as a
 * DeliveryInstructionDataSource, and a postback params string.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Every field defaults to null, so any subset can be supplied; only the postback params field is a
 * var and can be set after construction.
 */
data class DeliveryInstructionAction(

        @Expose
        @SerializedName("address_id")
        val addressId: String? = null,

        @Expose
        @SerializedName("tab_id")
        val tabId: String? = null,

        @Expose
        @SerializedName("source")
        val source: DeliveryInstructionDataSource? = null,

        @Expose
        @SerializedName("delivery_instruction_postback_params")
        var deliveryInstructionPostBackParams: String? = null


) : ActionData
