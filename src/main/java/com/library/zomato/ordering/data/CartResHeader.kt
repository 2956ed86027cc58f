package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row model for a universal recycler-view list, built in code with a title, optional action
 * buttons and an optional colour integer.
 */
data class CartResHeader(
    val title: TextData?,
    val rightButtons: List<ButtonDataWithActionType>?,
    val bgColor: Int? = null
) : UniversalRvData
