package app.utils

import com.library.zomato.ordering.data.OrderItem

/** Helpers for the cart's bill lines. */
object ListUtils {
    /** The bill lines the cart shows: those with a name to show (a nameless line has nothing to say). */
    @JvmStatic
    fun filterBillItems(billItems: List<OrderItem>): ArrayList<OrderItem> =
        ArrayList(billItems.filter { !it.item_name.isNullOrBlank() })
}
