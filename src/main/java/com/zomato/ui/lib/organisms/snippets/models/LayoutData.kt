package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A snippet's "layout_config": which snippet type its data holds and how the list lays it out
 * ("grid" with section_count columns, or a rail showing visible_cards cards; collapsed_count items
 * shown until the list is expanded).
 */
data class LayoutData(
    @SerializedName("layout_type") @Expose
    val layoutType: String? = null,
    @SerializedName("snippet_type") @Expose
    val snippetType: String? = null,
    @SerializedName("section_count") @Expose
    val sectionCount: Int? = null,
    @SerializedName("visible_cards") @Expose
    val visibleCards: Float? = null,
    @SerializedName("collapsed_count") @Expose
    val collapsedCount: Int? = null,
    @SerializedName("is_expanded") @Expose
    var isExpanded: Boolean? = null,
    /** A paging config shows the items as a paged carousel. */
    @SerializedName("paging_config") @Expose
    val pagingConfig: PagingConfig? = null,
    @SerializedName("should_auto_scroll") @Expose
    val shouldAutoScroll: Boolean? = null,
    /** How many restricted items a grid may show. */
    @SerializedName("max_items") @Expose
    val maxItems: Int? = null
) : Serializable
