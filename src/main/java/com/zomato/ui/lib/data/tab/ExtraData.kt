/*
 * Carries a tab's extra settings from JSON: webview URL, navigation bar type, title and track id.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The opaque default covers only Kotlin callers; Gson, with no no-arg constructor to call, leaves
 * null when the key is missing.
 */
data class ExtraData(
    @Expose
    @SerializedName("webview_url")
    val webviewUrl: String?,
    @Expose
    @SerializedName("navigation_bar_type")
    val navigationBarType: String? = NAVIGATION_BAR_TYPE_OPAQUE,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("track_id")
    val trackId: String?) : Serializable {

    companion object {
        const val NAVIGATION_BAR_TYPE_OPAQUE = "opaque"
    }
}
