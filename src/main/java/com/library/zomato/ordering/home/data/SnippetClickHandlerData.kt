package com.library.zomato.ordering.home.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * What a tap on a snippet carries to its click handler: the title and image shown, the raw action
 * data, the item's name, the snippet's secondary action and the snippet itself.
 */
data class SnippetClickHandlerData(
    val title: String? = null,
    val imageUrl: String? = null,
    val actionData: String? = null,
    val itemName: String? = null,
    val secondaryClickAction: ActionItemData? = null,
    val snippetData: UniversalRvData? = null
) : Serializable
