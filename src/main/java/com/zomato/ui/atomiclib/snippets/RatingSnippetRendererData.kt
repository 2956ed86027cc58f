/*
 * Wraps the list found under the JSON key rating_snippets as a list item, and each entry is parsed
 * by RatingSnippetItemData's adapter.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class RatingSnippetRendererData(
    @SerializedName("rating_snippets")
    @Expose
    val ratingData: List<RatingSnippetItemData>? = null
) : UniversalRvData
