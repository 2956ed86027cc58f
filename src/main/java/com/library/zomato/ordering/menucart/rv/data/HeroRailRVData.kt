/*
 * Wraps a non-null list of menu items for one rail, and shouldBind starts true but can be reset.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HeroRailRVData(
    val heroRailItems: List<MenuItemData>,
    var shouldBind: Boolean = true
) : UniversalRvData
