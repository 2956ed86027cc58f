/*
 * Parses a promo offer block from JSON: a promo header, image-text snippet items, a background
 * colour and a navigation button.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import java.io.Serializable

/**
 * The Kotlin names match the JSON keys except for navigation_button, and every property defaults
 * to null.
 */
data class PromoCodeOfferData(
    @SerializedName("items")
    @Expose
    val items: List<V2ImageTextSnippetDataType15>? = null,
    @SerializedName("header")
    @Expose
    val header: PromoHeaderData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("navigation_button")
    @Expose
    val navigationButton: ButtonDataWithActionType? = null
) : Serializable
