package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The short form of a restaurant that other responses carry: its id and name. */
open class RestaurantCompact : Serializable {
    constructor()

    /** A restaurant known by its id, name and place. */
    constructor(id: Int, name: String?, location: RestaurantLocation?) {
        this.id = id
        this.name = name
        this.location = location
    }

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    /** Whether the restaurant takes delivery orders right now. */
    @Expose
    @SerializedName("is_delivering_now")
    var isDeliveringNow: Boolean = false

    /** Which table booking provider serves this restaurant (e.g. "DIMMI"). */
    @Expose
    @SerializedName("mezzo_provider")
    var mezzoProvider: String? = null

    /** Whether table bookings here go through the app's own booking system. */
    @Expose
    @SerializedName("medio_support")
    var isMedioSupport: Boolean = false

    /** Whether table bookings here go through a partner booking provider. */
    @Expose
    @SerializedName("mezzo_support")
    var isMezzoSupport: Boolean = false

    /** A plain copy carrying only the id and name, small enough to pass along in a Bundle. */
    fun getStrippedDownRestaurantObject(): RestaurantCompact {
        val stripped = RestaurantCompact()
        stripped.id = id
        stripped.name = name
        return stripped
    }

    /** The restaurant's rating from users. */
    @Expose
    @SerializedName("user_rating")
    var userRating: com.zomato.zdatakit.userModals.UserRating? = null

    @Expose
    @SerializedName("thumb")
    var thumbimage: String? = null

    @Expose
    @SerializedName("locality")
    var locality: String? = null

    @Expose
    @SerializedName("cuisines")
    var cuisines: String? = null

    /** Hex colour the rating is drawn in. */
    @Expose
    @SerializedName("rating_color")
    var ratingColor: String? = null

    /** Key/value pairs an ad placement reports when shown. */
    @Expose
    @SerializedName("ads_meta_data")
    var adsMetaDeta: ArrayList<KeyValue>? = null

    /** The rating blocks a restaurant tile shows (tags, stars...). */
    @com.google.gson.annotations.SerializedName("rating_snippets") @com.google.gson.annotations.Expose
    var ratingSnippetItemDataList: List<com.zomato.ui.atomiclib.snippets.RatingSnippetItemData>? = null

    /** Locality with its city part ("Centre, Springfield"); the plain locality when empty. */
    @Expose
    @SerializedName("locality_verbose")
    var localityVerbose: String? = null

    @Expose
    @SerializedName("phone")
    var phone: String? = null

    /** Whether the user saved this restaurant to a wishlist. */
    @Expose
    @SerializedName("is_wishlisted")
    var isUserWishlist: Boolean = false

    @Expose
    @SerializedName("has_my_review")
    var isHasMyReview: Boolean = false

    @Expose
    @SerializedName("my_review_id")
    var myReviewId: String? = null

    /** The rating the user gave this restaurant (0 when none). */
    @Expose
    @SerializedName("rating_user")
    var rating_user: Double = 0.0

    @Expose
    @SerializedName("city_id")
    var cityId: Int = 0

    @Expose
    @SerializedName("loyalty_image")
    var loyaltyImage: String? = null

    /** Where the restaurant stands (address, coordinates, map picture). */
    @Expose
    @SerializedName("location")
    var location: RestaurantLocation? = null
}
