package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 * The plan page's query params and its type ("pro_plus" picks the newer page).
 */
class GoldPlanPageActionData : Serializable {
    @SerializedName("params")
    @Expose
    val params: HashMap<String, String>? = null

    @SerializedName("page_type")
    @Expose
    val pageType: String? = null
}
