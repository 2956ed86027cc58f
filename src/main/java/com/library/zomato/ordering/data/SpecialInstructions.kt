package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The cart's special (item-level) instructions: the row's title, and the hint shown while nothing
 * has been written.
 */
class SpecialInstructions : Serializable {
    @SerializedName("cart_title")
    @Expose
    val cartTitle: String = ""

    @SerializedName("placeholder_text")
    @Expose
    val placeholderText: String = ""

    /** The instructions sheet's title, its note under the box, and the longest text it takes. */
    @SerializedName("popup_title")
    @Expose
    val popupTitle: String? = null

    @SerializedName("help_text")
    @Expose
    val helpText: String? = null

    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int = 0

    /** Instructions are written per dish rather than for the whole order. */
    @SerializedName("item_level_instructions_enabled")
    @Expose
    val itemLevelInstructionsEnabled: Boolean? = null

    /** The key the dishes' instructions are sent under in the order's messages. */
    @SerializedName("item_level_instructions_identifier")
    @Expose
    val itemLevelInstructionsIdentifier: String? = null

    fun isItemLevelInstructionsEnabled(): Boolean = itemLevelInstructionsEnabled == true
}
