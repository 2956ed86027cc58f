/*
 * Builds each bill row as a ZomatoPayV2CartItemView in code. All of them share the listener given
 * to this renderer.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lornevio.cart.view.snippet.cartitem.listener.CartItemActionListener
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders the bill's rows, telling the cart page when a row's button is tapped. */
class ZomatoPayV2CartItemRenderer(private val listener: CartItemActionListener) :
    BaseItemViewType<ZomatoPayV2CartItemData>(ZomatoPayV2CartItemData::class.java) {

    /**
     * Full width and as tall as its content. The same view is passed as both of BaseViewHolder's
     * arguments.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZomatoPayV2CartItemView(parent.context, listener)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
