/*
 * Root model for an order-history type-2 snippet, parsed by Gson from top_container, items and
 * bottom_container, plus a click_action.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * clickAction overrides the action declared by InteractiveBaseSnippetData. Every part may be null,
 * so a snippet can lack any section.
 */
data class OrderHistorySnippetType2Data(
        @SerializedName("top_container") @Expose val topContainer: OrderHistorySnippetType2TopContainer? = null,
        @SerializedName("items") @Expose val items: List<OrderHistorySnippetType2Item>? = null,
        @SerializedName("bottom_container") @Expose val bottomContainer: OrderHistorySnippetType2BottomContainer? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : InteractiveBaseSnippetData(), UniversalRvData
