/*
 * Gson model of the login page's heading and disclaimer strings, whose JSON keys are shorter than
 * the Kotlin property names.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginPageText(
    @SerializedName("disclaimer")
    @Expose
    val disclaimerText: String? = null,
    @SerializedName("heading")
    @Expose
    val headingText: String? = null) : Serializable
