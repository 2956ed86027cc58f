/*
 * Wraps one polling_time value from JSON; it is null when the key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PollingData(
        @Expose @SerializedName("polling_time") val pollingTime: Long?
) : Serializable
