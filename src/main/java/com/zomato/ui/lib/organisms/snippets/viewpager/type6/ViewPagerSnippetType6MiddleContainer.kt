package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The middle part of a view-pager type 6 snippet: a title over the pages it swipes through.
 */
class ViewPagerSnippetType6MiddleContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("items") val items: List<UniversalRvData>? = null
) : Serializable
