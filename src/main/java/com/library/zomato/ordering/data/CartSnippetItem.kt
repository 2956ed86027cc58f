/*
 * Gson model that pairs a position descriptor with a list of snippets, both nullable and null by
 * default.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartSnippetItem(
    @Expose @SerializedName("position") val position : CartSnippetItemPostitionData? = null,
    @Expose @SerializedName("snippets") val snippets : List<SnippetResponseData>? = null
) : Serializable
