/*
 * Groups prize info entries with a background color and a second color, all optional and
 * defaulting to null.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.zomato.ui.atomiclib.data.ColorData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key color maps to colorData; items holds PrizeInfoItem entries in the order received.
 */
data class PrizeInfoItemContainer(
        @SerializedName("items")
        @Expose
        val items: List<PrizeInfoItem>? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("color")
        @Expose
        val colorData: ColorData? = null) : Serializable
