/*
 * Sorts elements by ZMenuItem price, lowest first; every element must be a ZMenuItem, because
 * compare casts both.
 */
package app.cart.payment

import com.library.zomato.ordering.data.ZMenuItem

class PriceComparator<T> : Comparator<T> {
    override fun compare(object1: T, object2: T): Int {
        return compareValues((object1 as ZMenuItem).price, (object2 as ZMenuItem).price)
    }
}
