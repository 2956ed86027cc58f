/*
 * Carries a badge's key, version and type as strings, and each is null when missing from the JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationBadgeData(
    @SerializedName("key")
    @Expose
    val key: String?,
    @SerializedName("version")
    @Expose
    val version: String?,
    @SerializedName("type")
    @Expose
    val type: String?
)
