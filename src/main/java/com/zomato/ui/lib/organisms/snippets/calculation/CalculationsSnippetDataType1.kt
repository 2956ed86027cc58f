/*
 * Describes one calculation row parsed from JSON: top and bottom text containers, a separator
 * config and optional left and right icons. It extends BaseSnippetData and carries the
 * AnimationMarker interface. ZCalculationsSnippetDataType1 holds a list of these rows without
 * converting them.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CalculationsSnippetDataType1(
    @SerializedName("top_container")
    @Expose
    val topContainer: CalculationDataContainer?,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: CalculationDataContainer?,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator?,

    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?
): BaseSnippetData(), UniversalRvData, AnimationMarker
