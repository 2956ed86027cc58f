/*
 * Describes another image-and-text snippet that Gson parses from keys such as "image", "title",
 * "subtitle1", "subtitle2" and "tag", plus an optional "top_image". Besides the shared holder
 * interfaces, it carries mutable bottom-padding and spacing state. List code can read and set that
 * state after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import app.recycler.decor.BottomSpacing
import app.ui.rv.AnimationMarker
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.BottomPaddingHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TextDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy use only these constructor properties. The
 * padding flag and spacing declared in the body are ignored when comparing, and copy resets them
 * to false and 0. The min-line counts default to Integer.MIN_VALUE when the constructor runs with
 * them omitted.
 */
data class ImageTextSnippetDataType3(
        @SerializedName("image") @Expose override val imageData: ImageData?,
        @SerializedName("title") @Expose override val titleData: TextData?,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData?,
        @SerializedName("subtitle2") @Expose val optionalTextData: TextData?,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData?,
        @SerializedName("tag") @Expose val tagData: TagData?,
        @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?,
        var subtitleMinLines: Int = Integer.MIN_VALUE,
        var titleMinLines: Int = Integer.MIN_VALUE
) : InteractiveBaseSnippetData(), UniversalRvData, ImageDataHolder, TextDataHolder,
        AnimationMarker, BackgroundColorHolder, BottomPaddingHolder, SpanLayoutProvider, BottomSpacing {
    /**
     * Starts false and is never set inside this class, so its value is only what a caller assigns
     * after construction.
     */
    override var isBottomPaddingInit: Boolean = false
    /**
     * Starts at 0 until a caller assigns it. Because it sits in the body, copies and equality
     * checks ignore its current value.
     */
    override var bottomSpacing: Int = 0
}
