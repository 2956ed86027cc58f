/*
 * Holds a user's numeric id and bookmark count from JSON; either defaults to null.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class User(
    @SerializedName("user_id")
    @Expose
    val userId: Int? = null,
    @SerializedName("bookmark_count")
    @Expose
    val bookmarkCount: Int? = null
) : Serializable
