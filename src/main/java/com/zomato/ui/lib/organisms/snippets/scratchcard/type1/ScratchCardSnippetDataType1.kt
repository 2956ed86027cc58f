/*
 * Holds the server-sent data for a scratch card snippet, which Gson parses through the @Expose and
 * @SerializedName keys, and exposes it to list code through several holder interfaces. The spacing
 * getters delegate to ListUtils with the object itself. equals and hashCode are written out by
 * hand over the same eight constructor properties, so instances with equal contents compare equal
 * and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import app.auth.social.ListUtils
import shared.ui.kit.atomic.data.interfaces.ImageTextSnippetDataList
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import shared.ui.kit.lib.data.interfaces.CardUIDataHolder

/**
 * bgColor, spacingConfiguration and cardUIData are var and take part in equals and hashCode, so
 * changing one after the instance is stored in a hash set or used as a map key changes its hash.
 */
data class ScratchCardSnippetDataType1(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("data") val data: V2ImageTextSnippetDataType40? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cardUIData: CardUIData? = null
) : InteractiveBaseSnippetData(),
    ImageTextSnippetDataList, SpacingConfigurationHolder, UniversalRvData, ClickActionHolder, CardUIDataHolder {

    /**
     * Each of the four spacing getters passes the whole object to ListUtils instead of reading
     * spacingConfiguration directly.
     */
    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    /**
     * A property added to the constructor must be added both here and in hashCode, so that objects
     * equal here still produce the same hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScratchCardSnippetDataType1) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (button != other.button) return false
        if (data != other.data) return false
        if (bgColor != other.bgColor) return false
        if (clickAction != other.clickAction) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (cardUIData != other.cardUIData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property contributes 0. With every property null the result is 0. If only
        // titleData is set and its hash is 1, the seven later multiplications by 31 give 31^7 =
        // 27512614111, which wraps in Int arithmetic to 1742810335.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cardUIData?.hashCode() ?: 0)
        return result
    }
}
