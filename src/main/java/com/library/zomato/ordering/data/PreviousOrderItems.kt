package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Dishes of an earlier order that the menu answer hands back: the "order again" rail, or the items
 * a cart must be refilled with.
 */
class PreviousOrderItems(
    @SerializedName("previous_order_items")
    @Expose
    val previousOrderItems: List<OrderItem>? = null,

    /** The rail's heading above the dishes. */
    @SerializedName("header")
    @Expose
    val header: Header? = null,
) : Serializable {
    /** Title and subtitle of the "order again" rail, and the title's letter spacing. */
    class Header(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
        @SerializedName("letter_spacing") @Expose val letterSpacing: Float? = null,
    ) : Serializable
}
