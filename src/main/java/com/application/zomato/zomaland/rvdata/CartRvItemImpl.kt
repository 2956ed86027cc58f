/*
 * Adapts one purchasable item to the ICartRvItem contract used by a universal recycler list. The
 * constructor supplies the title, price strings, limits and paddings, while most other interface
 * members return fixed empty strings or false. Quantity is the only state that changes. addOne and
 * reduceOne step it within 0..maxQuantity, and the stock display is derived from maxQuantity and
 * soldOut.
 */
package com.application.zomato.zomaland.rvdata

import com.application.zomato.zomaland.R
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem

import app.resources3.ResourceProvider

class CartRvItemImpl (
        val itemId: Int,
        override val title: String,
        override var quantity: Int,
        override val maxQuantity: Int,
        currentPrice: Double,
        private val imageUrl: String,
        private val currentPriceVerbose: String,
        private val previousPriceVerbose: String = "",
        override val costVerbose: String = "",
        override val popUpTitle: String = "",
        override val popUpSubtitle: String = "",
        private val soldOut: Boolean = false,
        private val stepperBlockerText: String = "",
        private val resourceManager: ResourceProvider,
        private val topPadding: Int = 0,
        private val bottomPadding: Int = 0,
        private val sidePadding: Int = 0
) : ICartRvItem {

    override val description: String
        get() = ""
    override val subDescription: String
        get() = ""
    override val subtitle: String
        get() = ""
    override val isSubscriptionItem: Boolean
        get() = false
    override val isBuySubscriptionItem: Boolean
        get() = false
    override val isBogoActive: Boolean
        get() = false
    override val isDescriptionExpandable: Boolean
        get() = false
    override val isCustomizationAvailable: Boolean
        get() = false
    override val currentPrice: String
        get() = currentPriceVerbose
    override val previousPrice: String
        get() = previousPriceVerbose
    override val footerText: String
        get() = ""
    override val footerTextColor: String
        get() = ""
    override val tagImageUrl: String
        get() = imageUrl
    override val tagImagesList: List<String>
        get() = ArrayList()
    /**
     * True when no units can be taken or the item is flagged sold out. For example, maxQuantity 0
     * with soldOut false still counts as out of stock.
     */
    override val isOutOfStock: Boolean
        get() = maxQuantity <= 0 || soldOut
    override val outOfStockText: String
        get() =
            when {
                // soldOut is checked first, so the sold-out string wins even when maxQuantity is
                // also 0. With maxQuantity 0 alone, the caller's stepperBlockerText is shown, and
                // an in-stock item gets an empty string.
                soldOut -> resourceManager.getString(R.string.sold_out)
                maxQuantity <= 0 -> stepperBlockerText
                else -> ""
            }

    override fun canAddToCart(): Boolean = true

    /**
     * Increments only while below the cap. With maxQuantity 4 and quantity 4, a call leaves
     * quantity at 4.
     */
    override fun addOne() {
        if (quantity < maxQuantity) quantity++
    }

    /**
     * Never drops below zero: at quantity 0 the call does nothing.
     */
    override fun reduceOne() {
        if (quantity > 0) quantity--
    }

    override fun setDescriptionExpand(expand: Boolean) {

    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override val itemBackgroundColor: Int
        get() = R.color.color_white
    override val itemTopPadding: Int
        get() = topPadding
    override val itemBottomPadding: Int
        get() = bottomPadding
    /**
     * sidePadding feeds both start and end padding, so the horizontal insets are always equal.
     */
    override val itemStartPadding: Int
        get() = sidePadding
    override val itemEndPadding: Int
        get() = sidePadding
}
