/*
 * Gson model of the reply to an OTP verification. It adds login and user fields to those
 * OtpStatusResponse already maps. It is open so it can be subclassed, and it is Serializable.
 */
package com.zomato.loginkit.model

import app.login.model.OtpStatusResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class LoginOTPVerificationResponse : OtpStatusResponse(), Serializable {

    @SerializedName("token")
    @Expose
    var oauthToken: OauthToken? = null

    /**
     * Starts at 0, so a reply without "id" keeps 0 instead of null.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = 0

    @SerializedName("access_token")
    @Expose
    var accessToken: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("thumb")
    @Expose
    var thumb: String? = null

    @SerializedName("redirect_to")
    @Expose
    var redirectUrl: String? = null

    /**
     * Stays null when the key is absent, so callers cannot treat null and an empty list the same
     * without checking.
     */
    @SerializedName("login_methods")
    @Expose
    var loginMethods: ArrayList<String>? = null

    @SerializedName("login_case")
    @Expose
    var loginCase: Int? = null

    /**
     * Read from the JSON key "hash".
     */
    @SerializedName("hash")
    @Expose
    var identifierHash: String? = null

    @SerializedName("user")
    @Expose
    var user: User? = null
}
