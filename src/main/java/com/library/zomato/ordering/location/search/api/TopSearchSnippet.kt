/*
 * Describes one entry from the top_search_snippets array. Gson decodes it, and because it
 * implements LocationSearchRvData, the same object is placed in the search list as a row, with no
 * mapping step between.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopSearchSnippet(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null,

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null

) : Serializable, LocationSearchRvData {
    /**
     * Returns TOP_SNIPPET, the value the list uses to choose this row's kind. The properties are
     * var, so they can be changed after parsing, unlike those of TopSearchSnippetV2.
     */
    override fun getType(): Int = LocationSearchRvData.TOP_SNIPPET
}
