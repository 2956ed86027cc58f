/*
 * One rating option with display text, an icon string and a numeric id, all nullable, so absent
 * JSON keys leave null.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RatingItem(
        @Expose
        @SerializedName("text")
        val text: String?,
        @Expose
        @SerializedName("icon")
        val icon: String?,
        @Expose
        @SerializedName("id")
        val id: Int?) : Serializable
