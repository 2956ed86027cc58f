/*
 * Models the bottom strip of a card: a list of images, an optional tail button, a click action and
 * max_count. All fields are mutable and stay null when their keys are missing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("max_count") @Expose var maxCount: Int? = null,
    @SerializedName("tail_button") @Expose var tailButton: ButtonData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
    @SerializedName("items") @Expose var items: List<ImageData>? = null
) : Serializable
