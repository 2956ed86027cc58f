/*
 * Describes the Serializable header of a gold plan: title, subtitle, icon, background colour, an
 * optional timer and a separator flag, each read from its annotated JSON key.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Since every parameter has a default, Gson can call the no-arg constructor, so an absent
 * show_separator stays false while an explicit JSON null gives null.
 */
data class CrystalGoldPlanHeader(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("timer") val timer: CrystalGoldPlanTimer? = null,
    @Expose @SerializedName("show_separator") val showSeparator : Boolean? = false
) : Serializable
