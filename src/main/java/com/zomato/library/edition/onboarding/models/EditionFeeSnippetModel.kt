/*
 * Describes a fee row as Gson reads it: stroke and background colours around a left and a right
 * EditionFeeSectionModel, each with its own price, discount and title. Like the container model,
 * each spacing getter passes this object to ListUtils.
 */
package com.zomato.library.edition.onboarding.models

import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionFeeSnippetModel(
    @Expose
    @SerializedName("stroke_color")
    val strokeColor: ColorData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("left_section")
    val leftSection: EditionFeeSectionModel?,
    @Expose
    @SerializedName("right_section")
    val rightSection: EditionFeeSectionModel?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)
    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)
    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)
    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)
}
