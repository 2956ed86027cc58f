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
    var isExpanded: Boolean? = null
) : Serializable
