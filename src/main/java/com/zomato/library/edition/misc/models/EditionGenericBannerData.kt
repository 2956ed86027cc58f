/*
 * Holds a banner snippet's content and card styling as Gson reads them from JSON, and serves as
 * both a recycler item and a spacing holder. The four spacing getters hand off to shared resolve
 * helpers imported under hierarchy aliases rather than computing values here.
 */
package com.zomato.library.edition.misc.models

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.cards.data.CardStyleData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import app.utils.spacing.resolveBottomSpacing as hierarchyBottom
import app.utils.spacing.resolveLeftSpacing as hierarchyLeft
import app.utils.spacing.resolveRightSpacing as hierarchyRight
import app.utils.spacing.resolveTopSpacing as hierarchyTop
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionGenericBannerData(
    @SerializedName("bg_color") @Expose override val bgColor: ColorData?,
    @SerializedName("stroke_color") @Expose override val borderColor: ColorData?,
    @SerializedName("corners") @Expose override var cornerRadiusModel: CornerRadiusData?,
    @SerializedName("should_show_margin") @Expose override var shouldShowMargin: Boolean?,
    @SerializedName("elevation") @Expose override var hasElevation: Boolean?,
    @SerializedName("image") @Expose val image: ImageData?,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
    @SerializedName("button") @Expose val buttonData: ButtonData?,
    @SerializedName("close_icon") @Expose val iconData: IconData?,
    @SerializedName("gradient") @Expose override val gradientColorData: GradientColorData?,
    override var cornerRadius: Int?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), CardStyleData, TitleSubtitleHolder, UniversalRvData,
  SpacingConfigurationHolder {
    /**
     * Returns whatever the imported resolveBottomSpacing helper yields; the left, right and top
     * getters below follow the same pattern with their own helpers.
     */
    override fun getBottomSpacing(): Int
        = hierarchyBottom()
    override fun getLeftSpacing(): Int
        = hierarchyLeft()
    override fun getRightSpacing(): Int
        = hierarchyRight()
    override fun getTopSpacing(): Int
        = hierarchyTop()
}
