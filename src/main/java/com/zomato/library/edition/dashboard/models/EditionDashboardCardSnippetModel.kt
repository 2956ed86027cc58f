/*
 * Gson model for one dashboard card row in a recycler list. It pairs a card image model with a box
 * shown beside it. Its spacing comes from a SpacingConfiguration that it exposes through the
 * SpacingConfigurationHolder getters.
 */
package com.zomato.library.edition.dashboard.models

import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionDashboardCardSnippetModel(@Expose @SerializedName("card_image") var cardImageModel: EditionCreditLimitData?, @Expose @SerializedName("right_box") var cardSectionModel: EditionDashboardCardBoxModel?, override var spacingConfiguration: SpacingConfiguration?) :
        Serializable, UniversalRvData, SpacingConfigurationHolder {
    /**
     * Each of the four spacing getters passes this object to the ListUtils helper of the same name
     * and returns the Int it gives.
     */
    override fun getBottomSpacing(): Int
        = ListUtils.getBottomSpacing(this)
    override fun getLeftSpacing(): Int
        = ListUtils.getLeftSpacing(this)
    override fun getRightSpacing(): Int
        = ListUtils.getRightSpacing(this)
    override fun getTopSpacing(): Int
        = ListUtils.getTopSpacing(this)
}
