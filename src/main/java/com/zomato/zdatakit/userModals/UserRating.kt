package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A restaurant's rating as users gave it: the aggregate value (e.g. "4.1") and how many votes it has. */
class UserRating : Serializable {
    @Expose
    @SerializedName("aggregate_rating")
    var aggregateRating: String? = null

    @Expose
    @SerializedName("votes")
    var ratingVotes: String? = null
}
