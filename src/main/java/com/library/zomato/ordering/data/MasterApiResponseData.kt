/*
 * Holds one Gson-parsed response for a restaurant screen: media carousel, navigation actions, top
 * snippets, blocker items, tab and restaurant metadata, and a postback string, all nullable so
 * absent keys stay null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.restaurant.data.CarouselData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class MasterApiResponseData(
    var selectedTabId: String? = null,
    @SerializedName("media_carousel")
    @Expose
    var mediaCarouselData: CarouselData? = null,
    @SerializedName("navigation_actions")
    @Expose
    var navigationActions: NavigationActions? = null,
    @SerializedName("top_snippets")
    @Expose
    var topSnippets: List<SnippetResponseData>? = null,
    @SerializedName("blocker_items")
    @Expose
    var blockerItems: List<BlockerItemData>? = null,
    @SerializedName("tabs_meta_data")
    @Expose
    var tabsMetadata: TabsMetadata? = null,
    @SerializedName("meta_data")
    @Expose
    var resMetadata: RestaurantMetaData? = null,
    @SerializedName("master_postback_params")
    @Expose
    var masterPostbackParams: String? = null
) : Serializable
