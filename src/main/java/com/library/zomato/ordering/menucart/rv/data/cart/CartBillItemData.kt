/*
 * Describes one cart bill line as a recycler-view row: a title and costs with their colours, a
 * bill item type and resId, and optional dropdown content.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CartBillDropdownData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * When bgColor is not passed, it is resolved from R.color.cart_bill_background each time an
 * instance is built. resId comes last with no default, so callers must pass it, usually by name
 * after skipping the defaults.
 */
class CartBillItemData(
        val title: String,
        val originalCost: String,
        val cost: String,
        val titleColor: Int,
        val originalCostColor: Int,
        val costColor: Int,
        override val billItemType: String,
        val orderItemsSaving: Boolean = false,
        val bgColor: Int = ResourceUtils.getColor2(R.color.cart_bill_background),
        val borderColor: Int? = null,
        var dropdownSnippetList: List<UniversalRvData>? = null,
        var dropdownData : CartBillDropdownData? = null,
        var showDash : Boolean = false,
        override var removeBottomPadding: Boolean = false,
        override val resId: String?) : RemoveBottomPaddingProvider, BaseCartBillItemData, UniversalRvData
