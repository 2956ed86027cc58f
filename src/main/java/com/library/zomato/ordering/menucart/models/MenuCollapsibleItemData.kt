/*
 * Groups list rows under an optional header with an id, expanded flag and position.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCollapsibleItemData(
    val id: String,
    val items: List<UniversalRvData>,
    val headerData: UniversalRvData?,
    val expand: Boolean,
    val position: Int
)
