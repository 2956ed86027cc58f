/*
 * Wraps an optional API call action, read from the api_call_on_tap key, as ActionData; it is null
 * when left out during Kotlin construction.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

data class OFSEAction(
        @Expose
        @SerializedName("api_call_on_tap")
        val apiCallActionData: ApiCallActionData? = null
) : ActionData
