/*
 * Gson-mapped offer step: a minimum order value that satisfies MinOrderOffer, plus the success
 * data and tag for that step, each null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

open class BaseOfferStepData: MinOrderOffer, Serializable {
    @SerializedName("min_order")
    @Expose
    override val minOrder: Int? = null

    @SerializedName("success_data")
    @Expose
    var successData: List<SuccessActionData>? = null

    @SerializedName("offer_tag")
    @Expose
    var offerTag: TagData? = null
}
