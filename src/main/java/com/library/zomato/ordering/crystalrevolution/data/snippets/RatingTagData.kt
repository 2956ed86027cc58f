package com.library.zomato.ordering.crystalrevolution.data.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One reason tag under a rating ("Taste", "Price"...); the user selects the ones that apply. */
data class RatingTagData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = false
) : UniversalRvData, Serializable
