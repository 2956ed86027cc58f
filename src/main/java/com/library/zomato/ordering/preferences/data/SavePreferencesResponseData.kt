/*
 * Gson model of the savePreferences reply, with a status string and an auto_apply_veg_filter flag
 * that may be null.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SavePreferencesResponseData(
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("auto_apply_veg_filter")
    val autoApplyVegFilter: Boolean?
) : Serializable
