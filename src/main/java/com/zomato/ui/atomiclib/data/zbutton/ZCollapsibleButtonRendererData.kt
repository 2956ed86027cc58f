package com.zomato.ui.atomiclib.data.zbutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A button row that toggles between a collapsed and an expanded text; a tap fires its click action.
 */
data class ZCollapsibleButtonRendererData(
    @SerializedName("collapsed_text") @Expose val collapsedText: TextData? = null,
    @SerializedName("expanded_text") @Expose val expandedText: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData
