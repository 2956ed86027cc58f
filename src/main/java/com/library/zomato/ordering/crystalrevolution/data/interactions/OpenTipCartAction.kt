package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class OpenTipCartAction : Serializable {
    /** Tip preselected in the tip sheet. */
    @Expose
    @SerializedName("amount")
    val amount: Double? = null

    /** True when the preselected tip is the default one. */
    @Expose
    @SerializedName("default_tip_flag")
    val defaultTipFlag: Boolean? = null

    /** True when the preselected tip is a custom amount. */
    @Expose
    @SerializedName("is_custom_tip")
    val isCustomTip: Boolean? = null
}
