/*
 * Holds the data for the type 44 image-text snippet: six fields read by Gson under the JSON keys
 * given in @SerializedName, plus fields for the id, image alpha, image animation repeats and extra
 * network data. The holder interfaces let shared code read its text, image, click action,
 * background colour and id without knowing the concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import app.ui.rv.AnimationMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The fields after bg_color carry no Gson annotations. Their defaults give a fully opaque image, a
 * null maximum repeat count, a zero repeat count and interval, and an animation that starts on
 * bind.
 */
data class V2ImageTextSnippetDataType44(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData?,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData?,
    @Expose @SerializedName("image") override val imageData: ImageData?,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    override var id: String? = null,
    var imageAlpha: Float = 1.0f,
    var imageAnimationMaxRepeatCount: Int? = null,
    var imageAnimationRepeatCount: Int = 0,
    var imageAnimationRepeatInterval: Long = 0L,
    var startImageAnimationOnBind: Boolean = true,
    var piggybackNetworkData: Any? = null
) : BaseSnippetData(), TextDataHolder, ClickActionHolder, ImageHolder, UniversalRvData,
    AnimationMarker, BackgroundColorHolder, IdentifiableRvData {
    companion object {
        /**
         * Equals the imageAlpha default, so a new instance starts fully visible; the constant
         * below dims the image to 0.3.
         */
        const val IMAGE_ALPHA_VISIBLE = 1.0f
        const val IMAGE_ALPHA_PARTIALLY_VISIBLE = 0.3f
    }
}
