package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose as a

/**
 * Same fields as CartRemovableBillItemData plus a nullable popupObject, but it does not implement
 * RemoveBottomPaddingProvider.
 */
data class CartRemovableBillItemWithPopupData(
    @a val title: String,
    @a val cost: String,
    @a val titleColor: Int,
    @a val costColor: Int,
    @a val removeText: String,
    @a val actionTextColor: Int,
    @a override val billItemType: String,
    @a val added: Boolean,
    @a val popupObject: PopupObject?,
    @a val bgColor: Int,
    var showDash: Boolean = false,
    override val resId: String?
) : BaseCartBillItemData,
    UniversalRvData
