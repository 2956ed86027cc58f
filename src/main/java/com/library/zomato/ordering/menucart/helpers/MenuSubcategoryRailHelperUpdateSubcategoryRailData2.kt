/*
 * Acts as a callback that replaces the rail adapter's items with the given list, jumps to the
 * selected position without animation, fades the rail in, then runs and clears any scroll queued
 * meanwhile.
 */
package com.library.zomato.ordering.menucart.helpers

import app.cart.messages.SubcategoryRailController
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Ref

class MenuSubcategoryRailHelperUpdateSubcategoryRailData2(
    private val controller: SubcategoryRailController,
    private val list: List<UniversalRvData>,
    private val selectedPosition: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        controller.adapter.clearItems()
        controller.adapter.addItems(list)
        // selectedPosition is a shared Ref.IntRef, so the position used is whatever it holds when
        // this callback runs.
        SubcategoryRailController.scrollToItem(controller, selectedPosition.element, false)
        controller.viewHelper.fadeInRecyclerView()

        // The queued scroll runs only once the new items are in place; nulling it and the flag
        // afterwards keeps it from running again.
        controller.pendingScroll?.run()
        controller.pendingScroll = null
        controller.scrollPending = false
    }
}
