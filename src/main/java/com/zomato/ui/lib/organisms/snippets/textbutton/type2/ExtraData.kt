/*
 * Holds an item type and an item count that Gson reads from item_type and item_count, with zero
 * defaults for Kotlin callers.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("item_type") @Expose val countType: Int? = 0,
    @SerializedName("item_count") @Expose val count: Int? = 0
) : Serializable
