/*
 * Reads an optional title from the JSON key title for an empty review section; it is null when the
 * key is absent.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewSectionEmptyData(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
