/*
 * Serializable Gson model for a set of item entries with a title, a subtitle and a background
 * colour. All four values are nullable but have no defaults, so Kotlin callers must pass each one.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartSuperAddOnRailData(
    @Expose @SerializedName("items") val items: List<CartSuperAddOnData>?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subttitle: TextData?,
    @Expose @SerializedName("background") val background: ColorData?

): Serializable
