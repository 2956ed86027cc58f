/*
 * Carries a Serializable timer for the plan header: a title, an integer duration and a background
 * colour, all nullable and null unless the JSON supplies them.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CrystalGoldPlanTimer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("duration") val duration: Int? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
