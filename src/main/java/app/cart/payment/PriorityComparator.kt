/*
 * Sorts elements by SnackbarStates priority, lowest first; every element must be a SnackbarStates,
 * because compare casts both.
 */
package app.cart.payment

import com.library.zomato.ordering.data.SnackbarStates

class PriorityComparator<T> : Comparator<T>{
    override fun compare(object1: T, object2: T): Int {
        return compareValues((object1 as SnackbarStates).priority, (object2 as SnackbarStates).priority)
    }
}
