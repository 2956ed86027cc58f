/*
 * Payload for a toast section: title and subtitle text, an optional image, one button, a click
 * action, a type string and a background color. It meets BackgroundColorHolder by overriding
 * bgColor as a mutable property.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import java.io.Serializable
import review.network.data.ReviewSectionData

/**
 * title, type and subtitle have no defaults, so no no-argument constructor exists, and Gson fills
 * the fields without running this constructor.
 */
class ReviewToastSectionItemData(
    @Expose
    @SerializedName("title")
    val title: TextData?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("button1")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : Serializable, ReviewSectionData, BackgroundColorHolder {
    /**
     * The "photo" and "review" constants sit next to the type field, but this class never compares
     * against them itself.
     */
    companion object {
        const val TYPE_PHOTO = "photo"
        const val TYPE_REVIEW = "review"
    }
}
