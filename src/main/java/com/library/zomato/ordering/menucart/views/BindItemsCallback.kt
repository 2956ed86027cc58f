/*
 * Function object that hands a list of generic list rows to the cart view, which binds them to its
 * main adapter.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.views.CartView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BindItemsCallback(private val cartView: CartView) : (List<UniversalRvData>) -> Unit {

    override fun invoke(items: List<UniversalRvData>) {
        cartView.bindItemsWithAdapter(items, cartView.getMainAdapter())
    }
}
