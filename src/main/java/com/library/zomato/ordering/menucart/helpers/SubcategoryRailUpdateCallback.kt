package com.library.zomato.ordering.menucart.helpers

import app.cart.messages.SubcategoryRailController
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Ref

/**
 * Runs once the rail has faded out: puts the new items in, jumps to the selected one, fades the
 * rail back in, and then applies the latest selection tapped during the fade (if any).
 */
class SubcategoryRailUpdateCallback(
    private val rail: SubcategoryRailController,
    private val items: List<UniversalRvData?>,
    private val selectedIndex: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        rail.adapter.setItems(items.filterNotNull())
        SubcategoryRailController.scrollToItem(rail, selectedIndex.element, false)
        rail.viewHelper.fadeInRecyclerView()
        rail.scrollPending = false
        rail.pendingScroll?.run()
        rail.pendingScroll = null
    }
}
