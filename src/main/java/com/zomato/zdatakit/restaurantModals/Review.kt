package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A user's review of a restaurant, as the review APIs send it. */
open class Review : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("review_text")
    var reviewText: String? = null

    @Expose
    @SerializedName("rating")
    var rating: Double = 0.0

    /** The restaurant the review is of. */
    @Expose
    @SerializedName("restaurant")
    var restaurant: RestaurantCompact = RestaurantCompact()

    /** The kind of visit the review is about ("dining" or "delivery"). */
    @Expose
    @SerializedName("experience")
    var experience: String? = null

    /** The users tagged in [reviewText], by their place in it. */
    var reviewTagMap: HashMap<Int, String>? = null

    /** Whether the review may be shown translated into the device's language. */
    @Expose
    @SerializedName("translation_allowed")
    var isTranslationAllowed: Boolean = false

    /** The server's label for the original/translation toggle, if it sends one. */
    @Expose
    @SerializedName("show_org_trans")
    var showOrgTrans: String? = null

    var reviewId: Int
        get() = id
        set(value) { id = value }

    /** The review's key on the device, kept across edits. */
    var reviewUUId: String? = null

    /** When the review was written, as shown ("2 days ago"). */
    var reviewTimeFriendly: String? = null

    /** When the review was last written, in milliseconds. */
    var timestamp: Long = 0

    /** The tags picked per tag question. */
    var reviewTags: HashMap<String, ArrayList<com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData>>? = null

    var ratingId: String? = null

    /** The review's photos. */
    var photos: ArrayList<ZPhotoDetails>? = null

    /** The review's writer. */
    var user: com.application.zomato.data.User? = null

    /** Wrapper for {"review": {...}}, as review lists send each entry. */
    class Container : Serializable {
        @Expose
        @SerializedName("review")
        var review: Review? = null
    }
}
