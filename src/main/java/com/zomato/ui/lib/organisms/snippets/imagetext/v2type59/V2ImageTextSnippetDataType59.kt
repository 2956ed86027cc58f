/*
 * Holds the parsed data for one image-and-text snippet row: a title, a subtitle, an image, a click
 * action and an optional button, plus colors, a gradient and sticky-view settings. Fields with
 * @Expose and @SerializedName are filled by Gson from the matching JSON keys. The spacing, corner
 * radius, margin and elevation fields have no serialized names, so they are set in code after
 * parsing. The many holder interfaces let shared list and decoration code read styling, stickiness
 * and spacing from this object without knowing its concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.kit.atoms.data.holders.CornerRadiusHolder
import app.ui.kit.atoms.data.holders.ShowMarginHolder
import app.ui.rv.AnimationMarker
import app.ui.cards.data.CardStyleData
import app.recycler.decor.StickOnTopProvider
import app.recycler.decor.StickyViewDataProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The last five properties are mutable, so list code can change layout styling on an existing
 * instance, and bgColor can be swapped after parsing. shouldStickOnTop is nullable although it
 * defaults to false, so readers must treat null as a separate case.
 */
data class V2ImageTextSnippetDataType59(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("should_stick_on_top") override val shouldStickOnTop: Boolean? = false,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("sticky_view") override val stickyViewData: SnippetResponseData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadiusModel: CornerRadiusData? = null,
    override var shouldShowMargin: Boolean? = null,
    override var hasElevation: Boolean? = null,
    override var cornerRadius: Int? = null,
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    CornerRadiusHolder,
    BackgroundColorHolder,
    AnimationMarker,
    StickOnTopProvider,
    StickyViewDataProvider,
    ShowMarginHolder,
    SpacingConfigurationHolder,
    CardStyleData{
    /**
     * Each spacing getter passes the whole object to ListUtils rather than reading
     * spacingConfiguration itself, so the rules for working out spacing stay in that one shared
     * helper.
     */
    override fun getLeftSpacing() = ListUtils.leftSpacingOf(this)
    override fun getRightSpacing() = ListUtils.rightSpacingOf(this)
    override fun getTopSpacing() = ListUtils.topSpacingOf(this)
    override fun getBottomSpacing() = ListUtils.bottomSpacingOf(this)
}
