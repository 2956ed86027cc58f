/*
 * Gson model for a network video that extends BaseTrackingData, holding its URL, thumbnail, aspect
 * ratio, share data, time-dependent sections, title and two VideoConfig objects, one for full
 * screen and one for the snippet. Every field is open so subclasses can override it, and setFrom
 * pulls another instance's values into this one.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection

open class NetworkVideoData : BaseTrackingData() {

    @SerializedName("id")
    @Expose
    open var id: String? = null

    @SerializedName("url")
    @Expose
    open var url: String? = null

    @SerializedName("thumb")
    @Expose
    open var thumbnail: VideoThumbnailData? = null

    /**
     * A JSON file without aspect_ratio keeps 0.5625, which is 9 divided by 16.
     */
    @SerializedName("aspect_ratio")
    @Expose
    open var aspectRatio: Float = DEFAULT_ASPECT_RATIO

    @SerializedName("share_data")
    @Expose
    open var shareData: ShareData? = null

    @SerializedName("time_dependent_data")
    @Expose
    open var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null

    @SerializedName("title")
    @Expose
    open var title: TextData? = null

    /**
     * Both configs start as VideoConfig() defaults, so a response that lacks these keys still
     * yields a usable config.
     */
    @SerializedName("config")
    @Expose
    open var fullScreenVideoConfig: VideoConfig? = VideoConfig()

    @SerializedName("snippet_config")
    @Expose
    open var snippetVideoConfig: VideoConfig? = VideoConfig()

    /**
     * This assigns references and does not copy them, so afterwards this object shares thumbnail,
     * share data, configs and the section list with data; title keeps its current value.
     */
    open fun setFrom(data: NetworkVideoData) {
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        shareData = data.shareData
        fullScreenVideoConfig = data.fullScreenVideoConfig
        snippetVideoConfig = data.snippetVideoConfig
        timeDependantSectionArr = data.timeDependantSectionArr
        extractAndSaveBaseTrackingData(data)
    }

    companion object {
        // 9:16
        const val DEFAULT_ASPECT_RATIO = 0.5625f
    }
}
