/*
 * Holds the two optional buttons of a restaurant address section, which Gson reads from the "copy"
 * and "direction" keys.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Either button may be null, so callers must check for it.
 */
data class RestaurantAddressButtonsData(
    @Expose @SerializedName("copy")
    var copyButton: ButtonData?,

    @Expose @SerializedName("direction")
    var directionButton: ButtonData?) : Serializable
