package com.zomato.ui.atomiclib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Server identity of a snippet: its id and a hash to tell changed content apart. */
data class IdentificationData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("comparison_hash") @Expose val comparisonHash: String? = null
) : Serializable
