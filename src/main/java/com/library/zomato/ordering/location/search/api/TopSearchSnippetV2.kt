/*
 * Has the same JSON shape as TopSearchSnippet but with read-only properties. It is decoded from
 * the top_search_snippets_v2 array, and only its view type tells the two kinds of entry apart once
 * they are in the list.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopSearchSnippetV2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

) : Serializable, LocationSearchRvData {
    /**
     * Returns TOP_SNIPPET_V2, so an item parsed from top_search_snippets_v2 is reported as a
     * different row kind from one parsed from top_search_snippets, even with identical fields.
     */
    override fun getType(): Int = LocationSearchRvData.TOP_SNIPPET_V2
}
