package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * The membership button of one membership state: its label, a tag whose text may hold "@@" for
 * what membership saves on the cart.
 */
data class GoldFabData(
    @Expose
    @SerializedName("title")
    val titleData: TagData? = null
) : Serializable
