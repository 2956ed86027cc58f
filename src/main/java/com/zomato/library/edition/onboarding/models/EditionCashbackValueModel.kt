/*
 * Holds one cashback value for display: a title, a currency model and a percentage weight, each
 * read from the JSON key named in its @SerializedName.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * percentageWeight is a nullable Float, so an absent percentage_weight key gives null rather than
 * 0. spacingConfiguration is unannotated and can be set after parsing.
 */
data class EditionCashbackValueModel(

    @SerializedName("percentage_weight")
    @Expose
    val percentageWeight: Float?,

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("currency")
    @Expose
    val currencyModel: EditionCurrencyModel?,

    override var spacingConfiguration: SpacingConfiguration?,

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
