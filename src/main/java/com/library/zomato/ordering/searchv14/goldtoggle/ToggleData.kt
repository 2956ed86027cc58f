package com.library.zomato.ordering.searchv14.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The gold toggle floating over the home tabs: its label, whether it is on, the colours of each
 * state and the action a switch runs.
 */
data class ToggleData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
    @Expose @SerializedName("unselected_bg_color") val unselectedBgColor: ColorData? = null,
    @Expose @SerializedName("selected_thumb_color") val selectedThumbColor: ColorData? = null,
    @Expose @SerializedName("unselected_thumb_color") val unselectedThumbColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    /** The setting a toggle stands for (the notification preferences save toggles by it). */
    @Expose @SerializedName("id") val id: String? = null
) : Serializable
