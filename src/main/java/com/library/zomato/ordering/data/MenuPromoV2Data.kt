/*
 * Extends menu promo data with an optional tag and a layout config.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData

/**
 * promo, index and tracked override the parent's and are also passed to its constructor;
 * layoutConfigData defaults to a new LayoutConfigData.
 */
data class MenuPromoV2Data(
    val tagData: TagData? = null,
    override val promo: OrderPromo,
    override val index: Int,
    override var tracked: Boolean = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : MenuPromoData(promo, index, tracked)
