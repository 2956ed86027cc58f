/*
 * Sorts order items by total_cost from highest to lowest, putting a null item or cost last.
 */
package app.cart.messages

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

class TotalCostComparator : Comparator<OrderItem?> {

    override fun compare(obj1: OrderItem?, obj2: OrderItem?): Int {
        return compareValues(obj2?.total_cost, obj1?.total_cost)
    }
}
