/*
 * Gson-mapped group with an id and a mutable items list, both null by default; Serializable for
 * Java serialization.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PreviousOrderGroup(
    @SerializedName("id") @Expose val id: String? = null,

    @SerializedName("items") @Expose var items: ArrayList<PreviousOrderItem>? = null
) : Serializable
