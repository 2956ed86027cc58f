package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An optional extra the user can tick in the cart (cutlery, for one); type says which row it is. */
data class CartExtraData(
    val id: Int,
    val title: String?,
    val subtitle: String?,
    var isChecked: Boolean,
    val key: String?,
    val type: String? = key
) : UniversalRvData
