/*
 * Gson-mapped model for one tab item of the type 5 snippet: exposed fields are filled from JSON
 * keys such as "is_selected", "page_type" and "api_data". Title, icon, side images, sub-tab config
 * and tab data carry no serialized name, so they are set only through the constructor. One object
 * meets the interactive snippet, tab item and sub-tab provider contracts at once, and the raw page
 * type string is turned into an enum on each read.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.type5

import app.ui.lib.tab.data.item.TabItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.lib.data.tab.ExtraData
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.base.MellaVioItemTabData

/**
 * Parameters from pageType onward have no defaults, so code that builds this directly must pass
 * every one of them. isSelected, pageType, subTabParams, extraData, shouldHideSearch and apiData
 * are var and can be changed after parsing.
 */
data class MellaVioItemDataType5(
    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("image")
    val topImage: ImageData? = null,

    @Expose
    @SerializedName("leading_image")
    val leftImage: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("identifier")
    override val id: String? = null,

    @Expose
    @SerializedName("page_type")
    override var pageType: String?,

    @Expose
    @SerializedName("sub_tab_param")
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

    override val tabData: MellaVioItemTabData?
) : InteractiveBaseSnippetData(), TabItemData, SubTabProvider {

    // This has no backing field, so the lookup below runs again on every access.
    override val pageTypeEnum: PageTypeEnum?
        get() = try {
            // Matching is by exact, case-sensitive constant name, and a null pageType is passed in
            // as an empty string.
            PageTypeEnum.valueOf(pageType.orEmpty())
        } catch (e: IllegalArgumentException) {
            // Any string that names no constant, including a null pageType, gives PAGE_INVALID
            // here instead of the exception reaching callers.
            PageTypeEnum.PAGE_INVALID
        }
}
