/*
 * Defines one state of the gold snippet: a plan header, a benefit section and a state string.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.library.zomato.ordering.crystal.v4.response.CrystalOperations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * It is also a CrystalOperations and UniversalRvData in its own right, as its parent
 * GoldSnippetDataType1 is.
 */
data class GoldSnippetType1State(
    @Expose @SerializedName("header") val header: CrystalGoldPlanHeader? = null,
    @Expose @SerializedName("benefit_section") val benefitSection: CrystalGoldBenefitSection? = null,
    @Expose @SerializedName("state") val state: String? = null

) : CrystalOperations(), UniversalRvData
