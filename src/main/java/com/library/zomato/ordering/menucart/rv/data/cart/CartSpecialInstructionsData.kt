/*
 * Holds a special-instructions entry for a list: its title, its text and an optional layout
 * config.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * title and specialIntruction are vars, so they can be changed in place. specialIntruction may be
 * null.
 */
class CartSpecialInstructionsData(
    var title: String,
    var specialIntruction: String?,
    val layoutConfigData: LayoutConfigData? = null
) : UniversalRvData
