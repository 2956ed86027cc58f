package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A dish of a previous order as the server sends it: its id, how many were ordered (none sent
 * counts as one where it is read) and the choices made in its groups, which nest further.
 */
data class PreviousOrderItem(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
    @SerializedName("groups") @Expose val groups: ArrayList<PreviousOrderGroup>? = null
) : Serializable
