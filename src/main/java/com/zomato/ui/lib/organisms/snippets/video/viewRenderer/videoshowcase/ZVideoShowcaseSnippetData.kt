package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A video showcase snippet: its bottom button carries the action the showcase button fires.
 */
class ZVideoShowcaseSnippetData(
    @SerializedName("bottom_button") @Expose val bottomButton: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData {

    var title: TextData? = null
    var subtitle: TextData? = null
    var image: ImageData? = null
    var video: NetworkVideoData? = null
    var clickAction: ActionItemData? = null

    /** Takes over a video text (type 1) snippet's title, subtitle, image, video and click action. */
    fun setFrom(data: VideoTextSnippetDataType1) {
        title = data.title
        subtitle = data.subtitle1
        image = data.image
        video = data.video
        clickAction = data.clickAction
    }
}
