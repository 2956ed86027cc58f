/*
 * Gson model extending BaseResponse with a title, a list of section groups and a promo collection.
 * All fields stay null when their keys are missing.
 */
package com.application.zomato.zomaland.data.shows

import com.zomato.zdatakit.userModals.BaseResponse

import f.c.a.a.m.promo.PromoCollection
import f.c.a.a.m.section.SectionGroup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowsResponse : BaseResponse() {
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("sections")
    @Expose
    var sectonList: List<SectionGroup>? = null
    /**
     * Uses the same "collections" key and PromoCollection type as ResCollectionResponse.
     */
    @SerializedName("collections")
    @Expose
    var collectionListContainer: PromoCollection? = null

}
