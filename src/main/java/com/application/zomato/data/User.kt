package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The signed-in user's profile, as the user API sends it. */
class User : Serializable {
    /** Whether the profile icon shows a red dot (something new on the profile page). */
    @SerializedName("show_profile_red_dot")
    @Expose
    var isShowProfileRedDot: Boolean? = null

    @SerializedName("wishlist")
    @Expose
    private var wishlist: ArrayList<com.zomato.zdatakit.userModals.Follow>? = null

    @SerializedName("following")
    @Expose
    private var following: ArrayList<com.zomato.zdatakit.userModals.Follow>? = null

    @SerializedName("followers")
    @Expose
    private var followers: ArrayList<com.zomato.zdatakit.userModals.Follow>? = null

    /** Length limits for this user's reviews. */
    @SerializedName("review_limit")
    @Expose
    var reviewLimit: com.zomato.library.mediakit.model.ReviewLimit? = null

    fun get_wishlist(): ArrayList<com.zomato.zdatakit.userModals.Follow>? = wishlist

    fun get_following(): ArrayList<com.zomato.zdatakit.userModals.Follow>? = following

    fun get_followers(): ArrayList<com.zomato.zdatakit.userModals.Follow>? = followers

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("name") @Expose private var name: String? = null
    @SerializedName("city") @Expose private var city: String? = null
    @SerializedName("thumb_image") @Expose private var thumbImage: String? = null
    @SerializedName("mobile") @Expose var mobile: String? = null
    @SerializedName("bio") @Expose var bio: String? = null
    @SerializedName("thumb_exists") @Expose var isThumbExists: Boolean = false
    @SerializedName("city_id") @Expose var cityId: Int = 0
    @SerializedName("vanity_url") @Expose var vanityUrl: String? = null
    @SerializedName("cover_photo") @Expose var coverPhoto: String? = null
    @SerializedName("country_id") @Expose var countryId: Int = 0
    @SerializedName("country_isd_code") @Expose var countryISDCode: String? = null
    @SerializedName("tour") @Expose var tourObj: UserProfileTour? = null
    @SerializedName("is_email_change_allowed") @Expose var isEmailChangeAllowed: Boolean = true
    @SerializedName("large_image") @Expose var largeImage: String? = null
    @SerializedName("user_id") @Expose var id: Int = 0
    @SerializedName("followers_count") @Expose var followersCount: Int = 0
    @SerializedName("following_count") @Expose var followingCount: Int = 0
    /** Whether the user looking at this profile follows it. */
    @SerializedName("followed_by_browser") @Expose var followedByBrowser: Boolean = false
    /** How the user signs in (the account settings pass it on to the change-email page). */
    @SerializedName("login_type") @Expose var loginType: String? = null
    /** Whether the user's profile is kept out of search engines. */
    @SerializedName("search_engine_hidden") @Expose var isSearchEngineHidden: Boolean = false
    /** The tabs of the user's page (reviews, photos, been here, ...), in the order shown. */
    @SerializedName("tabs") @Expose var tabs: List<UserPageTab>? = null
    /** Whether the user is a verified reviewer (the stats page shows the mark). */
    @SerializedName("is_verified") @Expose var isVerifiedUser: Boolean = false
    @SerializedName("reviews_count") @Expose var reviewsCount: Int = 0
    /** The colour of the user's reviewer level, as the server sends it. */
    @SerializedName("level_color") @Expose var levelColor: String? = null

    fun get_name(): String? = name
    fun setName(name: String?) { this.name = name }
    fun get_city(): String? = city
    fun setCity(city: String?) { this.city = city }
    fun get_thumb_image(): String? = thumbImage
    fun setThumbImage(url: String?) { thumbImage = url }
}
