package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseViewPagerSnippetData<T : BaseViewPagerItemData> : BaseSnippetData() {

    @Expose
    @SerializedName("banner_id")
    var bannerId: String? = null

    /**
     * Null is treated like false: the close icon shows only for true.
     */
    @Expose
    @SerializedName("should_show_cross")
    var shouldShowCross: Boolean? = null

    /**
     * setData returns early when this is null or empty, leaving the view unchanged.
     */
    @Expose
    @SerializedName("items")
    val items: MutableList<T>? = mutableListOf()

    // This flag is used to auto scroll view pager items, once user touches the screen,
    // this variable will be marked false and scrolling will stop.
    @Expose
    @SerializedName("should_auto_scroll")
    var shouldAutoScroll: Boolean? = false
}
