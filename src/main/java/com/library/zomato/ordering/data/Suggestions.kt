/*
 * Carries a title and the ids of items to suggest, read from title and item_ids; the list and its
 * entries may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class Suggestions(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("item_ids")
    @Expose
    val itemsIds: ArrayList<String?>? = null
): Serializable
