/*
 * Parsed body of the user-details screen: header text, footer data and the item list to render,
 * plus tracking fields from BaseTrackingData.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.application.zomato.zomatoWallet.commons.data.EvlaVikResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The JSON key items maps to results, not to a field named items, and every field is nullable, so
 * callers must handle a missing list.
 */
data class EvlaVikUserDetailsResponse(
    @SerializedName("header_text")
    @Expose
    val headerData: TextData?,
    @SerializedName("footer_data")
    @Expose
    val footerData: FooterData?,
    @SerializedName("items")
    @Expose
    val results: List<EvlaVikResponseData>?
) : BaseTrackingData(), Serializable
