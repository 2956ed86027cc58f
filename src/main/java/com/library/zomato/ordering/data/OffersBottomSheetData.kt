/*
 * Describes an offers bottom sheet: a header that reuses the generic bottom sheet's header type,
 * plus a list of offer ids. Both are optional.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.GenericBottomSheetData.Header
import java.io.Serializable

data class OffersBottomSheetData(
    @SerializedName("header")
    @Expose
    val header: Header? = null,
    @SerializedName("offer_id_list")
    @Expose
    val offerIdList: ArrayList<String>? = null
) : Serializable
