/*
 * Serializable Gson model that groups item entries with a title, a background colour, a tag and
 * optional bottom snippets. Kotlin callers must pass the first four values, because they have no
 * defaults.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartSuperAddOnItemData(
    @Expose @SerializedName("items") val items : List<CartSuperAddOnData>?,
    @Expose @SerializedName("title") val title : TextData?,
    @Expose @SerializedName("cart_item_background") val cartItemBackground : ColorData?,
    @Expose @SerializedName("super_addon_tag") val displayFormat : TagData?,
    @Expose @SerializedName("bottom_snippets") val bottomSnippets: List<SnippetResponseData>? = null

): Serializable
