/*
 * Wraps a list of choosable items as a single recycler-view row.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The items list may be null when the JSON omits it.
 */
data class ChooseOneSnippetType1Data(@Expose @SerializedName("items") val items: List<ChooseSnippetItemData>?) : UniversalRvData
