/*
 * Describes one sub-tab read from JSON by Gson and exposes it through SubTabProvider, so shared
 * tab code can read its page type, search settings, images, extra data and selection state.
 * Annotated properties map to snake_case keys; the rest start null or false and are given no key
 * here. Two values are derived on each read rather than stored: triggerIdentifier comes from
 * extraData, and pageTypeEnum comes from the raw page_type string.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData

class Subtab : BaseTrackingData(), SubTabProvider {
    @SerializedName("page_type")
    @Expose
    override var pageType: String? = null

    @SerializedName("api_data")
    @Expose
    override var apiData: ApiCallActionData? = null

    /**
     * Non-null and empty by default, so callers need no null check; icon behaves the same way.
     */
    @SerializedName("title")
    @Expose
    override var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null

    @SerializedName("icon")
    @Expose
    override var icon: String = ""

    @SerializedName("should_hide_search")
    @Expose
    open override var shouldHideSearch: Boolean? = null

    @SerializedName("search_bar_object")
    @Expose
    open override val searchBarData: SearchBarData? = null

    @SerializedName("search_params")
    @Expose
    override var subTabParams: HashMap<String, String>? = null

    @SerializedName("right_image_data")
    @Expose
    override var rightImageData: ImageData? = null

    @SerializedName("left_image_data")
    @Expose
    override var leftImageData: ImageData? = null

    @SerializedName("search_post_body_params")
    @Expose
    override var searchPostBodyParams: String? = null

    @SerializedName("extra_data")
    @Expose
    override var extraData: ExtraData? = null

    @SerializedName("generic_params")
    @Expose
    var genericParams: String? = null

    @SerializedName("show_shimmer_on_search")
    @Expose
    open override val shouldShowShimmerOnSearch: Boolean = false

    open override val subTabConfig: TabConfig? = null

    /**
     * Empty string when extraData or its trackId is null.
     */
    val triggerIdentifier: String
        get() = extraData?.trackId ?: ""

    open override val tabData: MellaVioItemTabData? = null

    open override val id: String? = null

    open override val clickAction: ActionItemData? = null

    override var isSelected: Boolean? = null

    @SerializedName("guided_tour")
    @Expose
    val guidedTour: GuidedTour? = null

    /**
     * Starts false although its type allows null.
     */
    var shouldShowGoldToggle : Boolean? = false

    /**
     * Computed on each read; for a null pageType, "" is looked up, which no constant matches, so
     * PAGE_INVALID results.
     */
    override val pageTypeEnum : PageTypeEnum
        get() {
            return try {
                PageTypeEnum.valueOf(pageType ?: "")
            } catch(e : IllegalArgumentException) {
                // valueOf is case-sensitive, so a lower-case or unknown value also lands here.
                PageTypeEnum.PAGE_INVALID
            }

        }
}
