/*
 * Base for posts whose optional "share_data" object stays private and is exposed only through two
 * derived read-only properties.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

abstract class MerchantPost : Serializable {

    @SerializedName("share_data")
    @Expose
    private var shareData: ShareData? = null

    /**
     * A missing text or link becomes empty, so a null shareData yields " ".
     */
    val shareMessage: String
        get() = (shareData?.text ?: "") + " " + (shareData?.link ?: "")

    val showShareUrl: Boolean
        get() = shareData?.shouldShow?.let { it != 0 } ?: false
}
