/*
 * Holds four optional integers read from JSON: a retry limit, a batch size and two time intervals.
 * Each stays null when its key is missing.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FoodiewallConfig(

    @Expose
    @SerializedName("max_retries")
    val maxRetries: Int? = null,

    @Expose
    @SerializedName("batch_size")
    val batchSize: Int? = null,

    @Expose
    @SerializedName("batch_request_time_interval")
    val batchRequestTimeInterval: Int? = null,

    @Expose
    @SerializedName("auto_refresh_time_interval")
    val autoRefreshTimeInterval: Int? = null,
) : Serializable
