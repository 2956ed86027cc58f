package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose as a

/**
 * As a data class, equals and copy cover every constructor property, including the mutable
 * showDash and removeBottomPadding.
 */
data class CartRemovableBillItemData(
    @a val title: String,
    @a val cost: String,
    @a val titleColor: Int,
    @a val costColor: Int,
    @a val removeText: String,
    @a val actionTextColor: Int,
    @a override val billItemType: String,
    @a val added: Boolean,
    @a val bgColor: Int,
    var showDash: Boolean = false,
    override var removeBottomPadding: Boolean = false,
    override val resId: String?
) : RemoveBottomPaddingProvider,
    BaseCartBillItemData,
    UniversalRvData
