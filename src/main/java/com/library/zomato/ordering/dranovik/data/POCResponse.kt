/*
 * Gson model for a page response that groups an optional header, snippet items, footer and
 * full-page animation.
 */
package com.library.zomato.ordering.dranovik.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * Any of these fields is null when its JSON key is missing, and items keeps the order of the JSON
 * array.
 */
data class POCResponse(

        @SerializedName("header_data")
        @Expose
        val header: POCHeaderData? = null,

        @SerializedName("items")
        @Expose
        val items: List<SnippetResponseData>? = null,

        @SerializedName("footer_data")
        @Expose
        val footer: POCFooterData? = null,

        @SerializedName("full_page_animation")
        @Expose
        val fullPageAnimationData: AnimationData? = null

) : Serializable
