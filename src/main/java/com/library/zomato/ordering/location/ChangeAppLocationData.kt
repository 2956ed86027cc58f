/*
 * Gson payload for changing the app location. It holds the new location, a postback parameter
 * string and an action to run after a successful address update. Each field defaults to null.
 */
package com.library.zomato.ordering.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ChangeAppLocationData(
    @SerializedName("location")
    @Expose
    val zomatoLocation: ZomatoLocation? = null,
    @SerializedName("postback_params")
    @Expose
    val postbackParams : String? = null,
    @SerializedName("success_action")
    @Expose
    val addressUpdateSuccessAction : ActionItemData? = null,
) : Serializable
