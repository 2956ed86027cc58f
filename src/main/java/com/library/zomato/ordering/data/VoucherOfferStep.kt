/*
 * One step of a voucher offer; it exposes its JSON value through the ValueableOffer interface and
 * defaults to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VoucherOfferStep(
    @SerializedName("value")
    @Expose
    override val value: Int? = null
) : BaseOfferStepData(), ValueableOffer
