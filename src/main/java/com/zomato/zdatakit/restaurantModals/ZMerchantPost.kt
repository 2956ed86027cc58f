package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One post of a restaurant (an event or an offer): its id, type, title and text, plus the share data of [MerchantPost]. */
class ZMerchantPost : MerchantPost() {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("post_type")
    var postType: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    /** When an event post runs, as the user reads it. */
    @Expose
    @SerializedName("friendly_timing")
    var friendlyTiming: String? = null
}
