/*
 * Describes a slider snippet with a title, value, slider properties and weight parsed from JSON,
 * plus a spacing configuration that is not parsed but set by callers.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import app.auth.social.ListUtils

data class EditionSliderModel(
        @Expose
        @SerializedName("title")
        override val titleData: TextData?,
        @Expose
        @SerializedName("value")
        val sliderValueData: EditionSliderValue?,
        @Expose
        @SerializedName("slider")
        val sliderProperties: EditionSliderPropertiesModel?,
        @Expose
        @SerializedName("weight")
        val sliderWeight: Float?,
        override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), TitleDataHolder, UniversalRvData, SpacingConfigurationHolder {
    /**
     * The four spacing overrides share one shape: each returns what ListUtils gives for this whole
     * instance, so all spacing rules live in ListUtils.
     */
    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }
}
