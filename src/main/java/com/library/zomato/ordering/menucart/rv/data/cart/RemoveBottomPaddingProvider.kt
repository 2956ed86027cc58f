package com.library.zomato.ordering.menucart.rv.data.cart

/** A cart row that can drop its bottom padding, when the row under it gives the space. */
interface RemoveBottomPaddingProvider {
    var removeBottomPadding: Boolean
}
