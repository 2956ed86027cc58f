package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The label a menu item shows on one of its primary (diet) tags, named by the tag's slug. */
data class PrimaryTagLabel(
    @Expose
    @SerializedName("slug")
    val slug: String? = null,
    @Expose
    @SerializedName("text")
    val text: String? = null
) : Serializable
