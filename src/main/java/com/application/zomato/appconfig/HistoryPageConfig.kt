/*
 * Holds the history page version string, which Gson reads from the JSON "type" key.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HistoryPageConfig(
    @Expose
    @SerializedName("type")
    val pageVersion: String? = null
) : Serializable
