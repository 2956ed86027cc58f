/*
 * Holds the cart mode string that Gson reads from the "mode" key, null when absent.
 */
package com.application.zomato.appconfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartConfig(
    @Expose
    @SerializedName("mode")
    val cartMode: String? = null
) : Serializable
