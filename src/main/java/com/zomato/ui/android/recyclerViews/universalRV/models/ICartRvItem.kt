package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A row of a cart list: what the row shows (title, prices, tags, stock state, colours and
 * paddings) and its stepper (the count kept in [quantity], changed through [addOne] and
 * [reduceOne]).
 */
interface ICartRvItem : UniversalRvData {
    val title: String
    var quantity: Int
    val maxQuantity: Int
    val costVerbose: String
    val popUpTitle: String
    val popUpSubtitle: String
    val description: String
    val subDescription: String
    val subtitle: String
    val isSubscriptionItem: Boolean
    val isBuySubscriptionItem: Boolean
    val isBogoActive: Boolean
    val isDescriptionExpandable: Boolean
    val isCustomizationAvailable: Boolean
    val currentPrice: String
    val previousPrice: String
    val footerText: String
    val footerTextColor: String
    val tagImageUrl: String
    val tagImagesList: List<String>
    val isOutOfStock: Boolean
    val outOfStockText: String
    val itemBackgroundColor: Int
    val itemTopPadding: Int
    val itemBottomPadding: Int
    val itemStartPadding: Int
    val itemEndPadding: Int

    fun canAddToCart(): Boolean

    fun addOne()

    fun reduceOne()

    fun setDescriptionExpand(expand: Boolean)
}
