/*
 * Declares the data a restaurant card snippet in a list carries, filled from JSON whose keys are
 * mapped by the serialized names onto the properties that ZResCardBaseData, Subtitle2Data and
 * UniversalRvData require. Some JSON keys differ from the property names: "image" fills imageData
 * and "subtitle1" fills subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.Subtitle2Data
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * The imageData and rating parameters have non-null types and no defaults, so code that builds a
 * card directly must always supply them.
 */
data class SimpleRestaurantCardType3(
    @Expose @SerializedName("image") override var imageData: ImageData,
    @Expose @SerializedName("rightBottomFeatureImage") override val rightBottomFeatureImage: ImageData?,
    @Expose @SerializedName("title") override var title: TextData?,
    @Expose
    @SerializedName("subtitle1")
    override var subtitle: TextData?,
    @Expose @SerializedName("subtitle2") override var subtitle2: TextData?,
    @Expose @SerializedName("rating") override var rating: RatingData,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("icon") var icon: String? = null,
    @Expose @SerializedName("right_toggle_button") override val rightToggleButton: ToggleButtonData?,
    @Expose @SerializedName("rating_snippets") override val ratingSnippetItemData: List<RatingSnippetItemData>?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    override var borderColor: ColorData? = null
) : BaseSnippetData(),
    ZResCardBaseData,
    Subtitle2Data,
    UniversalRvData {
    /**
     * infoTitle and isAd have no serialized name and a private setter, so they stay null and false
     * unless this class sets them.
     */
    override var infoTitle: TextData? = null
        private set
    override var isAd: Boolean = false
        private set
    /**
     * isInActive is a val fixed at false, so this card never reports itself as inactive.
     */
    override val isInActive: Boolean? = false
}
