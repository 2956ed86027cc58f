/*
 * Button data with an optional composite label on the left and a plain string on the right, both
 * mapped from JSON and null by default.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class TwoTextButtonData(
    @SerializedName("left_composite_text") @Expose var leftCompositeText: CompositeTextLabel? = null,
    @SerializedName("right_text") @Expose var rightText: String? = null
) : ButtonData(), Serializable
