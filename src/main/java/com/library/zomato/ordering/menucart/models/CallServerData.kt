/*
 * Holds a poll configuration, a current-state string and a string-keyed map of
 * CallServerStateData, all defaulting to null, so Kotlin also gets a no-argument constructor.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.polling.PollDataConfig

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

data class CallServerData(
    @SerializedName("poll_config") @Expose val pollConfig: PollDataConfig? = null,
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("states") @Expose val states: HashMap<String, CallServerStateData>? = null
) : Serializable
