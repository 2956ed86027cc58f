/*
 * Holds the configuration for one home tab, read from JSON through Gson and passed around as a
 * SubTabProvider that is also Java Serializable. The eight annotated properties take their values
 * from the named JSON keys. The rest, such as title, tabData and the tracking lists, have no JSON
 * names here. The page type arrives as a raw string and is turned into PageTypeEnum on each read.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData
import java.io.Serializable
import java.util.HashMap

/**
 * Several properties are var, such as isSelected and apiData, so a shared instance can be changed
 * in place after parsing.
 */
data class HomeMellaVioData(
    @Expose
    @SerializedName("page_type")
    override var pageType: String?,
    @Expose
    @SerializedName("search_params")
    override var subTabParams: HashMap<String, String>?,
    @Expose
    @SerializedName("extra_data")
    override var extraData: ExtraData?,

    @Expose
    @SerializedName("search_bar_object")
    override val searchBarData: SearchBarData?,

    @Expose
    @SerializedName("should_hide_search")
    override var shouldHideSearch: Boolean?,

    @Expose
    @SerializedName("show_shimmer_on_search")
    override val shouldShowShimmerOnSearch: Boolean,
    @Expose
    @SerializedName("search_post_body_params")
    override val searchPostBodyParams: String?,
    @Expose
    @SerializedName("api_data")
    override var apiData: ApiCallActionData?,
    override val title: String?,
    override val icon: String?,
    override val leftImageData: ImageData?,
    override val rightImageData: ImageData?,
    override val subTabConfig: TabConfig?,
    override val tabData: MellaVioItemTabData?,
    override val id: String?,
    override val clickAction: ActionItemData?,
    override var isSelected: Boolean?,
    override val appsEventMetaDataList: List<TrackingData>?,
    override val appsFlyerTrackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList: List<TrackingData>?,
    override var isTracked: Boolean,
    override val trackingDataList: List<TrackingData>?) :
    SubTabProvider,
    Serializable {

    /**
     * Computed on every access and not cached, so it always reflects the current pageType.
     */
    override val pageTypeEnum: PageTypeEnum
        get() = try {
            // valueOf matches constant names exactly and is case-sensitive; a null pageType
            // becomes "", which names no constant.
            PageTypeEnum.valueOf(pageType ?: "")
        } catch (e: IllegalArgumentException) {
            // Any unmatched or missing page_type falls back here instead of throwing.
            PageTypeEnum.PAGE_INVALID
        }
        
    /**
     * Returning false reports that click tracking is not disabled for this tab.
     */
    override fun disableClickTracking(): Boolean = false

    /**
     * Impression tracking is likewise reported as not disabled.
     */
    override fun disableImpressionTracking(): Boolean = false
}
