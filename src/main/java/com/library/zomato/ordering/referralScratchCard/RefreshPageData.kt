/*
 * Gson-mapped, serializable pair of a page string and an API-call action, both defaulting to null
 * so either may be missing from the JSON.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class RefreshPageData(
        @SerializedName("page")
        @Expose
        val page: String? = null,

        @SerializedName("data")
        @Expose
        val data: ApiCallActionData? = null
) : Serializable
