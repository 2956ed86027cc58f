/*
 * One freebie step; freebie_count supplies the quantityLimit its interfaces declare.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FreebieOfferStep(
    @Expose
    @SerializedName("freebie_count") override val quantityLimit: Int? = null
) : BaseOfferStepData(), OfferQuantityInterface, MinOrderOffer
