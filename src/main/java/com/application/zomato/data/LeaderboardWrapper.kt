package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The foodie leaderboard: a title and the ranked users. */
class LeaderboardWrapper : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("users")
    var users: ArrayList<User>? = null
}
