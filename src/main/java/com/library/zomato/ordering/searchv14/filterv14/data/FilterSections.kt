package com.library.zomato.ordering.searchv14.filterv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A titled group of filters inside a filter sheet. */
data class FilterSections(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("filters") val filterItemList: List<FilterObject.FilterItem>? = null
) : Serializable
