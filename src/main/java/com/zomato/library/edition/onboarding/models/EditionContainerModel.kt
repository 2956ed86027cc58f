/*
 * Holds one container block for a list screen as Gson reads it: a background gradient, corner
 * radii, a stroke colour, a margin flag and a list of nested typed items. The four spacing getters
 * each pass this object to ListUtils, so the spacing comes from ListUtils working on the model.
 */
package com.zomato.library.edition.onboarding.models

import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionContainerModel(
    @Expose
    @SerializedName("gradient")
    val backgroundGradient: EditionGradientModel?,
    @Expose
    @SerializedName("corners")
    val cornerModel: CornerRadiusData?,
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData?,
    @Expose
    @SerializedName("show_margin")
    val shouldShowMargin: Boolean?,
    @Expose
    @SerializedName("items")
    val items: List<EditionGenericListDeserializer.TypeData>?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    /**
     * The getter hands over the whole model rather than only spacingConfiguration.
     */
    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)
    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)
    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)
    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
}
