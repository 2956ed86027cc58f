/*
 * Gson and Serializable model of an OAuth token. expiresAt is kept as the raw string, so any time
 * parsing is left to its users.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OauthToken : Serializable {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("refresh_token")
    @Expose
    var refreshToken: String? = null

    @SerializedName("expires_at")
    @Expose
    var expiresAt: String? = null

}
