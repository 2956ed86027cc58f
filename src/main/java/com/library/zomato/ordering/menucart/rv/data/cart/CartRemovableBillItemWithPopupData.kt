/*
 * Holds a removable bill line that also carries an optional PopupObject. Unlike
 * CartRemovableBillItemData, it lacks RemoveBottomPaddingProvider and its padding flag.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose

data class CartRemovableBillItemWithPopupData(
    @Expose val title: String,
    @Expose val cost: String,
    @Expose val titleColor: Int,
    @Expose val costColor: Int,
    @Expose val removeText: String,
    @Expose val actionTextColor: Int,
    @Expose override val billItemType: String,
    @Expose val added: Boolean,
    @Expose val popupObject: PopupObject?,
    @Expose val bgColor: Int,
    var showDash: Boolean = false,
    override val resId: String?
) : BaseCartBillItemData,
    UniversalRvData
