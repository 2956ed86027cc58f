/*
 * Gson-mapped serializable value for an edition slider that pairs an optional currency model with
 * a color and a font, each read from its serialized key.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable

data class EditionSliderValue(
    @Expose @SerializedName("currency")
    val currencyModel: EditionCurrencyModel?,
    @Expose @SerializedName("color")
    var color: ColorData?,
    @Expose @SerializedName("font")
    var font: TextSizeData?
) : Serializable {
}
