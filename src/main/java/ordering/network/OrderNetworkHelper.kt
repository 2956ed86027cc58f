package ordering.network

import java.util.concurrent.CopyOnWriteArrayList

/** The signed-in user's orders as the ordering screens last fetched them; the logout drops them. */
object OrderNetworkHelper {
    @JvmField
    val orders: MutableList<Any> = CopyOnWriteArrayList()

    @JvmStatic
    fun clearOrders() {
        orders.clear()
    }
}
