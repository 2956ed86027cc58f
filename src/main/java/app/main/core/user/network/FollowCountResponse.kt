package app.main.core.user.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.Follow

/** A page of the users who liked a post: the users, how many there are in all, and whether more may be asked (1). */
class FollowCountResponse {
    @Expose
    @SerializedName("follows")
    var follows: MutableList<Follow>? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int = 0

    @Expose
    @SerializedName("eligibility")
    var eligibility: Int = 0
}
