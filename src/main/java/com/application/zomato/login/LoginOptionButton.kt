/*
 * Gson model of one login option: a type key and its title wrapped in LoginOptionButtonTextData,
 * both nullable.
 */
package com.application.zomato.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButton(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: LoginOptionButtonTextData? = null) : Serializable
