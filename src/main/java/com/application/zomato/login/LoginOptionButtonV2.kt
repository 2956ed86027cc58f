/*
 * Gson model of an option the more-logins sheet renders as a row: type picks its icon, title its
 * label, plus enabled and should_always_show flags.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButtonV2(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("title")
    @Expose
    val title: LoginOptionButtonTextData? = null,
    @SerializedName("enabled")
    @Expose
    var enabled: Boolean? = null,
    @SerializedName("should_always_show")
    @Expose
    var shouldAlwaysShow: Boolean? = null) : Serializable
