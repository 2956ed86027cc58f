/*
 * Holds the background colour and item list for one section of the cashback slider.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Items are TypeData entries from EditionGenericListDeserializer; a missing items key leaves the
 * list null, not empty.
 */
data class EditionCashbackSliderSectionModel(

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("items")
    @Expose
    val sectionItems: List<TypeData>?
) : Serializable
