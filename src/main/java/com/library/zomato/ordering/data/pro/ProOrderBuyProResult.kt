package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class ProOrderBuyProResult : Serializable {
    /** The membership plan bought, its cost, and the popup and source it was bought from. */
    @SerializedName("plan_id") @Expose var planId: Int? = null
    @SerializedName("plan_cost") @Expose var planCost: Float? = null
    @SerializedName("popup_id") @Expose var popupId: String? = null
    @SerializedName("source") @Expose var source: String? = null
}
