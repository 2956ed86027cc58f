/*
 * Gson model for one cooking-instruction entry: an item id, postback parameters kept as a raw
 * string, a left image, two texts and a text field.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Every property is nullable, so an entry missing any of these keys still parses, with that
 * property left null.
 */
data class CookingInstructionItemData(
    @Expose @SerializedName("item_id")
    val itemId: String?,
    @Expose @SerializedName("postback_params")
    val postbackParams: String?,
    @Expose @SerializedName("left_image")
    val leftImage: ImageData?,
    @Expose @SerializedName("title")
    val title: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1: TextData?,
    @Expose @SerializedName("textfield")
    val textFieldData: TextFieldData?
)
