/*
 * Builds the bill amount row's views in code. Every ZomatoPayV2CapsuleView it makes shares the one
 * actions listener given to the renderer.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lornevio.cart.view.snippet.amount.listener.LorneVioV2CartViewActions
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Renders the bill amount row, telling the cart page of its taps and amounts. */
class ZomatoPayV2CapsuleRenderer(private val actions: LorneVioV2CartViewActions) :
    BaseItemViewType<ZomatoPayV2CapsuleData>(ZomatoPayV2CapsuleData::class.java) {

    /**
     * Full width and as tall as its content. The same view is passed as both of BaseViewHolder's
     * arguments.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZomatoPayV2CapsuleView(parent.context, actions)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }
}
