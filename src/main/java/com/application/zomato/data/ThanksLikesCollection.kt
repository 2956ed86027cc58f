package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The users who liked or thanked a post, and how many they are in all. */
class ThanksLikesCollection : Serializable {
    @SerializedName("users")
    @Expose
    var users: List<User>? = null

    @SerializedName("total_count")
    @Expose
    var totalCount: Int = 0
}
