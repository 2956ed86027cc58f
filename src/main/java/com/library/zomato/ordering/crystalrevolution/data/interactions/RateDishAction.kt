package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class RateDishAction : Serializable {
    /** The rated dish's item id. */
    @Expose
    @SerializedName("item_id")
    val itemId: Int? = null
}
