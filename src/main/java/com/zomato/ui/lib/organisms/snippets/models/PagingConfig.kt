package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a paged rail shows its page indicator (e.g. "dash" or dots).
 */
data class PagingConfig(
    @Expose @SerializedName("indicator_type") val indicatorType: String? = null
) : Serializable
