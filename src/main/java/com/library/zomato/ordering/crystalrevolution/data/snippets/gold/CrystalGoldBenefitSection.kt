/*
 * Describes a Serializable benefits block: a background colour, a view pager of benefits and one
 * action button.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter defaults to null, so Kotlin adds a no-arg constructor and a missing JSON key
 * leaves that part empty.
 */
data class CrystalGoldBenefitSection(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("benefits_data") val benefitsData: ViewPagerSnippetType1Data? = null,
    @Expose @SerializedName("action_button") val buttonData: ButtonData? = null
) : Serializable
