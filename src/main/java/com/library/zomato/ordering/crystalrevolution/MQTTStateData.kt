/*
 * Gson model for a state payload with a state, a title, three subtitle strings and nested pill
 * data. Each value defaults to null, so a missing key leaves it null. Equality compares all six
 * values, including the pill.
 */
package com.library.zomato.ordering.crystalrevolution

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MQTTStateData(
    @SerializedName("state")
    @Expose
    val state: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: String? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: String? = null,

    @SerializedName("pill_data")
    @Expose
    val pillData: MQTTPillData? = null
): Serializable
