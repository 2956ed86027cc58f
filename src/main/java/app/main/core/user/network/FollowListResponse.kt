package app.main.core.user.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow

/** A page of users (e.g. foodies to follow): the users and how many there are in all. */
class FollowListResponse {
    @Expose
    @SerializedName("follows")
    var follows: MutableList<Follow>? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0
}
