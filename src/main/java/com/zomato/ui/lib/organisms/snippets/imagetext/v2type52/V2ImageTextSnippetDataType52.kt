/*
 * Holds one image-text snippet parsed by Gson, each annotated property mapping a JSON key to
 * title, subtitle, description, image, click action or rating data; the overridden properties let
 * shared code read them through the implemented holder interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import app.ui.lib.common.data.interfaces.TitleImageHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class V2ImageTextSnippetDataType52(
    @Expose @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("description")
    val descriptionData: TextData? = null,
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,

    var dummyData: V2ImageTextSnippetDataType52? = null
) : InteractiveBaseSnippetData(), TitleImageHolder, ClickActionHolder, UniversalRvData, AnimationMarker {
}
