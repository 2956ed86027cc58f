/*
 * Holds one removable bill line: its texts, its colour ints, an added flag and a bill item type.
 * It is exposed as BaseCartBillItemData and as a list item.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose

data class CartRemovableBillItemData(
    @Expose val title: String,
    @Expose val cost: String,
    @Expose val titleColor: Int,
    @Expose val costColor: Int,
    @Expose val removeText: String,
    @Expose val actionTextColor: Int,
    @Expose override val billItemType: String,
    @Expose val added: Boolean,
    @Expose val bgColor: Int,
    var showDash: Boolean = false,
    override var removeBottomPadding: Boolean = false,
    override val resId: String?
) : RemoveBottomPaddingProvider,
    BaseCartBillItemData,
    UniversalRvData
