/*
 * Binds an action to a type string, which Gson reads from "type" or from the alternate key
 * "action_type"; the action itself sits under "action".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class SuccessActionData(
    @SerializedName(
        "type",
        alternate = ["action_type"]
    )
    @Expose
    val type: String? = null,

    @SerializedName("action")
    @Expose
    val data: ActionItemData? = null
) : Serializable {
    companion object {
        /**
         * Known values for type; the class itself never checks type against them.
         */
        const val TYPE_DEFAULT = "default"
        const val TYPE_THRESHOLD_SAVINGS = "threshold_savings"
    }
}
