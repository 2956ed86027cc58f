/*
 * Holds the add-cooking-instruction action as a model mapped from JSON: a header string, a list of
 * instruction items read from the "items" key, and bottom text.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CookingInstructionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle any missing key, including an absent item list.
 */
data class AddCookingInstructionAction(
    @Expose
    @SerializedName("header_title")
    val headerTitle: String?,

    @Expose
    @SerializedName("items")
    val cookingInstructionItemList: List<CookingInstructionItemData>?,

    @Expose
    @SerializedName("bottom_text")
    val bottomText: TextData?
) : Serializable
