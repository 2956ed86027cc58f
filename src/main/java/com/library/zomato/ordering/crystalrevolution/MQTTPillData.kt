/*
 * Gson model for a pill's state and right title, both nullable. Data-class equality compares both
 * values.
 */
package com.library.zomato.ordering.crystalrevolution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MQTTPillData(
    @SerializedName("state")
    @Expose
    val state: String? = null,

    @SerializedName("right_title")
    @Expose
    val rightTitle: String? = null
) : Serializable
