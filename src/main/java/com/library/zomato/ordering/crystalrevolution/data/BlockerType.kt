/*
 * Enum of blocker kinds. Gson maps each JSON string to its constant through @SerializedName.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The constructor value is not kept as a property, so only the annotations carry the JSON name.
 */
enum class BlockerType(value: String): Serializable {
    @Expose @SerializedName("app_rating") APP_RATING("app_rating"),
    @Expose @SerializedName("alert") ALERT("alert"),
    @Expose @SerializedName("click_action") CLICK_ACTION("click_action"),
    @Expose @SerializedName("dine_bottom_sheet") BOTTOM_SHEET("dine_bottom_sheet")

}
