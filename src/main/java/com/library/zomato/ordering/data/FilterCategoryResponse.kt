package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import com.google.gson.JsonObject

/** The search filter categories sent by the filters API. */
class FilterCategoryResponse : Serializable {
    @Expose
    @SerializedName("filter_categories")
    var filterCategories: ArrayList<JsonObject>? = null

    companion object {
        /** The categories of a response, or an empty list when there is none. */
        @JvmStatic
        fun getFiltersData(response: FilterCategoryResponse?): ArrayList<JsonObject> =
            response?.filterCategories ?: ArrayList()
    }
}
