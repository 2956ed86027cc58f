/*
 * Compares OrderItems by unit_cost, lowest first; a null or non-OrderItem argument throws at the
 * cast.
 */
package app.cart.messages

import com.library.zomato.ordering.data.OrderItem
import java.util.Comparator

object UnitCostComparator : Comparator<Any> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return (obj1 as OrderItem).unit_cost.compareTo((obj2 as OrderItem).unit_cost)
    }
}
