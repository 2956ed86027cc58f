/*
 * Gson model for an active-order list row, which implements UniversalRvData and takes its tracking
 * fields from BaseTrackingData. The texts, image and icon come from annotated JSON keys.
 * showSeparator has no @SerializedName or @Expose, and networkData is declared outside the
 * constructor.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * orderDetails, title and rightTitle have no default values, so Kotlin callers must pass them,
 * even if only as null.
 */
data class ActiveOrder(
    @SerializedName("order_details")
    @Expose
    val orderDetails: OrderDetails?,

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("header_title")
    @Expose
    val headerTitle: TextData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null,

    var showSeparator: Boolean? = null

) : BaseTrackingData(), UniversalRvData {
    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, toString
     * and copy. Two rows that differ only in this field compare equal.
     */
    var networkData: Any? = null
}
