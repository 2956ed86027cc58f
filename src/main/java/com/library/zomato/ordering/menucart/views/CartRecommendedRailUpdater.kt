/*
 * Refreshes the recommended rail row in the cart's main adapter with a partial-update payload when
 * invoked.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import f.b.a.b.a.a.r.bind.ListItemGroup

class CartRecommendedRailUpdater(private val cartView: CartView, private val payload: ListItemGroup.RecommendedRailPayload?) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {
        val adapter = cartView.getMainAdapter()
        // Finds the first HorizontalRvData with the rail id; -1 maps to null, so without that row
        // nothing is notified. A null payload makes notifyItemChanged rebind the whole row.
        val recommendedRailPosition = adapter.items.indexOfFirst {
            it is HorizontalRvData && it.id == "csao_horizontal_section_rail"
        }.takeIf { it != -1 }
        recommendedRailPosition?.let {
            adapter.notifyItemChanged(it, payload)
        }
    }
}
