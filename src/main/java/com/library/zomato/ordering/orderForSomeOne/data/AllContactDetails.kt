/*
 * Gson model for the contact list response, made of a header, sections of contacts built from
 * ContactSectionListResponse, and a bottom button; every field may be null.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

class AllContactDetails {
    @SerializedName("header")
    @Expose
    val header: OrderForSomeOneHeaderData? = null
    @SerializedName("results")
    @Expose
    val results: List<ContactSectionListResponse>? = null
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
}
