/*
 * Gson-mapped model for a tips snippet: titles, a list of tip pill buttons, a background color, an
 * optional save-tip checkbox, a right-side container with a title and button, and per-state
 * styling. Each property maps to its JSON key through @SerializedName, and every nested type is
 * Serializable. The outer class offers its subtitle and background color through the
 * SubtitleDataHolder and BackgroundColorHolder interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import java.io.Serializable

/**
 * All properties are nullable with null defaults, so a missing key leaves that part null. bgColor
 * is a var, so the background can be changed after parsing.
 */
@Suppress("SpellCheckingInspection")
data class TipsSnippetDataType1(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("pill_buttons") @Expose val pillButtons: List<ZTipPillViewData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("save_tip_checkbox") @Expose val tipCheckBoxData: SaveTipCheckBox? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_container") @Expose val rightContainer: RightContainer? = null,
    @SerializedName("states") @Expose val states: List<States.Container>? = null
) : BaseSnippetData(), SubtitleDataHolder, BackgroundColorHolder {
    /**
     * Styling for one visual state. shouldDeselectPrevious is a nullable Boolean, so an absent key
     * gives null rather than false.
     */
    data class States(
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
        @SerializedName("should_deselect_previous") @Expose val shouldDeselectPrevious: Boolean? = null
    ) : Serializable {
        /**
         * Pairs a selected and an unselected look; the outer class holds a list of these under
         * "states".
         */
        data class Container(
            @SerializedName("selected") @Expose val selected: States? = null,
            @SerializedName("unselected") @Expose val unselected: States? = null
        ) : Serializable
    }

    /**
     * isChecked is a mutable nullable flag that defaults to false when the key is absent, but
     * becomes null if the JSON sends an explicit null.
     */
    data class SaveTipCheckBox(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_checked") @Expose var isChecked: Boolean? = false,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable

    /**
     * Exposes its title through TitleDataHolder, alongside an optional button.
     */
    data class RightContainer(
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : Serializable, TitleDataHolder
}
