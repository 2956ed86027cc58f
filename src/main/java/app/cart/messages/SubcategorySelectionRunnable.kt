/*
 * Selects the rail row whose category id equals categoryId and deselects any other selected row.
 * It notifies only rows whose state changes, passing a Payload so each can update in place, and
 * smooth-scrolls to the newly selected row.
 */
package app.cart.messages

import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData

class SubcategorySelectionRunnable(
        val rail: SubcategoryRailController,
        val categoryId: String?
) : Runnable {
    override fun run() {
        rail.adapter.items.forEachIndexed { idx, item ->
            val data = item as? MenuSubcategoryRailItemData
            if (data != null) {
                val catId = data.zMenuCategory.id
                val isActive = data.isSelected
                // A row that is already selected is left alone and is not scrolled to again. A
                // null categoryId matches only rows whose id is null.
                if (catId == categoryId && !isActive) {
                    data.isSelected = true
                    rail.adapter.notifyItemChanged(idx, MenuSubcategoryRailItemData.Payload(true))
                    SubcategoryRailController.scrollToItem(rail, idx, true)
                } else if (catId != categoryId && isActive) {
                    data.isSelected = (false)
                    rail.adapter.notifyItemChanged(idx, MenuSubcategoryRailItemData.Payload(false))
                }
            }
        }
    }
}
