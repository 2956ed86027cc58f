/*
 * An API-call action that adds a version string and a display count read from JSON, both null by
 * default.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class OpenStoryClickActionData(
    @SerializedName("version")
    @Expose
    val version: String? = null,
    @SerializedName("display_count")
    @Expose
    val displayCount: Int? = null
) : ApiCallActionData()
