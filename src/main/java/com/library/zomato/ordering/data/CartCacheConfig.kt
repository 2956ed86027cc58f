/*
 * Holds a debounce time and a time-to-live read from JSON; each is null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CartCacheConfig(
    @SerializedName("debounce_time")
    @Expose
    val debounceTime: Long? = null,
    @SerializedName("ttl")
    @Expose
    val ttl: Long? = null
): Serializable
