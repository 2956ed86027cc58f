/*
 * Holds a title and subtitle that Gson reads from keys of the same names. Each stays null when its
 * key is missing.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MqttPIPData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
) : Serializable
