/*
 * Gson model for a response that extends BaseResponse with header texts, an info banner, a top
 * image, a promo collection container and a restaurant list. Every field is nullable and stays
 * null when its JSON key is absent.
 */
package com.application.zomato.zomaland.data.popup

import com.library.zomato.ordering.data.Restaurant
import com.zomato.zdatakit.userModals.BaseResponse

import f.c.a.a.m.promo.PromoCollection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResCollectionResponse : BaseResponse() {
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
    @SerializedName("subtitle2")
    @Expose
    var subtitle2: String? = null
    @SerializedName("info_banner")
    @Expose
    var infoBanner: String? = null
    /**
     * The "collections" key maps to a single PromoCollection object, not to a list.
     */
    @SerializedName("collections")
    @Expose
    var collectionListContainer: PromoCollection? = null
    @SerializedName("top_image")
    @Expose
    var topImage: String? = null
    @SerializedName("restaurants")
    @Expose
    var restaurantList: List<Restaurant>? = null
}
