/*
 * Carries the URLs, title and popup settings that Gson fills from a JSON object under the
 * serialized names below, and implements Serializable so it can be written with Java
 * serialization.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so any key missing from the JSON is left null rather than failing.
 */
data class EditionWebViewData(

        @Expose @SerializedName("checkout_url") val checkoutURL: String?,

        @Expose @SerializedName("listen_url") val listenURL: String?,

        @Expose @SerializedName("title") val webViewTitle: String?,

        @Expose @SerializedName("popup_url") val popupURL: String?,

        @Expose @SerializedName("popup_duration") val popupDuration: Int?,

        @Expose @SerializedName("popup_request_type") val popupRequestType: String?

):Serializable
