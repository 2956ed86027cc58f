/*
 * Gson model for the bottom header: a background colour, two info containers of the same shape, a
 * third container with a user title and checkbox, and a bubble. Every part is nullable.
 */
package com.library.zomato.ordering.leaderboard.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class LBBottomHeaderData(
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("info_container_1") val container1: LBBottomHeaderInfoData?,
    @Expose @SerializedName("info_container_2") val container2: LBBottomHeaderInfoData?,
    @Expose @SerializedName("info_container_3") val container3: LBBottomHeaderUserInfoData?,
    @Expose @SerializedName("bubble_container") val bubbleData: LBBottomBubbleData?
) : Serializable
