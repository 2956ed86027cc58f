/*
 * Gson fills each count from the key in its annotation; the whole answer is read as
 * ResponseContainer and the counts from its userStatsResponse.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's counts (reviews, photos, followers); the API wraps it under "response". */
class UserStatistics : Serializable {
    /**
     * A count missing from the JSON stays 0.
     */
    @Expose
    @SerializedName("reviews_count")
    var reviewsCount: Int = 0

    @Expose
    @SerializedName("photos_count")
    var photosCount: Int = 0

    @Expose
    @SerializedName("followers_count")
    var followersCount: Int = 0

    /**
     * userStatsResponse stays null when the answer has no "response" key.
     */
    class ResponseContainer : Serializable {
        @Expose
        @SerializedName("response")
        var userStatsResponse: UserStatistics? = null
    }
}
