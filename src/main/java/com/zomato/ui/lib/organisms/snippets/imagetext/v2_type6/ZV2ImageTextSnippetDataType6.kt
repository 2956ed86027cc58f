/*
 * Holds the data for another image-and-text snippet: two images, a title, four subtitles and a
 * click action. Gson reads each of these from the JSON key given in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.ui.rv.AnimationMarker
import app.ui.lib.atomic.data.interfaces.SnippetDataProvider
import app.ui.lib.atomic.data.interfaces.Subtitle2Provider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class can be built with no arguments and any key absent
 * from the JSON stays null. hideRightContainer is declared in the body, so equals, hashCode,
 * toString and copy ignore it, and a copy starts with it false again. It has no Gson annotations.
 */
data class ZV2ImageTextSnippetDataType6(
        @SerializedName("image") @Expose override val imageData: ImageData? = null,
        @SerializedName("image2") @Expose override val image2Data: ImageData? = null,
        @SerializedName("title") @Expose override val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
        @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
        @SerializedName("subtitle3") @Expose override val subtitle3Data: TextData? = null,
        @SerializedName("subtitle4") @Expose override val subtitle4Data: TextData? = null,
        @SerializedName("click_action") @Expose override val actionItemData: ActionItemData? = null) :
        BaseSnippetData(), UniversalRvData, AnimationMarker, SnippetDataProvider, Subtitle2Provider {
    /** Set by a page that shows the snippet without its right-hand part. */
    var hideRightContainer: Boolean = false
}
