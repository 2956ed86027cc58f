package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The app-start answer: whether the stored access token is still valid, the full-screen blocker
 * to show (force update, maintenance; null when none) and the country the request came from.
 */
class AppStartResponse : Serializable {

    /** False when the server no longer accepts the stored access token; absent means valid. */
    @SerializedName("is_access_token_valid")
    @Expose
    var isAccessTokenValid: Boolean = true

    @SerializedName("blocker")
    @Expose
    var blocker: AppBlockerData? = null

    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("country_isd_code")
    @Expose
    var countryIsdCode: String? = null

    /** The blocker: the page it loads and whether the user may close it. */
    class AppBlockerData : Serializable {
        @SerializedName("link")
        @Expose
        var link: String? = null

        @SerializedName("is_cancellable")
        @Expose
        var cancellable: Boolean? = null

        fun isCancellable(): Boolean = cancellable == true
    }
}
