package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Server data of a floating pill: an icon with a title and subtitle, drawn with its expanded
 * colours and animated to its collapsed ones.
 */
data class FloatingPillWidget(
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("expanded_config") @Expose val expandedConfig: PillConfig? = null,
    @SerializedName("collapsed_config") @Expose val collapsedConfig: PillConfig? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Colours of one pill state: a two-colour background and the icon colour.
     */
    data class PillConfig(
        @SerializedName("bg_color1") @Expose val bgColor1: ColorData? = null,
        @SerializedName("bg_color2") @Expose val bgColor2: ColorData? = null,
        @SerializedName("icon_color") @Expose val iconColor: ColorData? = null
    ) : Serializable
}
