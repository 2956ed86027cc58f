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
}
