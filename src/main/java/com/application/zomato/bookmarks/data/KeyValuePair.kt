package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One parameter (name and value) an item sends back when it is chosen. */
class KeyValuePair(
    @Expose
    @SerializedName("key")
    val key: String?,
    @Expose
    @SerializedName("value")
    val value: String?
) : Serializable
