/*
 * Serializable wrapper around one nullable API call action, read by Gson from the "api" key.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class LoadMoreConfig (
    @SerializedName("api")
    @Expose
    val api: ApiCallActionData?

) : Serializable
