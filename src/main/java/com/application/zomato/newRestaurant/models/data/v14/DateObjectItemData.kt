/*
 * Holds one date as separate day, month and time strings plus the raw date-time string, filled by
 * Gson from JSON keys; each field is null when its key is missing.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DateObjectItemData(
    @SerializedName("day") @Expose val day: String?,
    @SerializedName("month") @Expose val month: String?,
    @SerializedName("time") @Expose val time: String?,
    @SerializedName("raw_date_time") @Expose val rawDateTime: String?) : Serializable
