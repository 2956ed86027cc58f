/*
 * Pairs a title and a subtitle TextData for a rating item, read from JSON; only title is mutable.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextRatingItemData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : Serializable
