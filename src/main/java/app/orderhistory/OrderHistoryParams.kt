/*
 * Holds the order history type and two flags; secondFlag defaults to false.
 */
package app.orderhistory

import com.library.zomato.ordering.order.history.OrderHistoryType

class OrderHistoryParams(val orderHistoryType: OrderHistoryType, val firstFlag: Boolean, val secondFlag: Boolean = false)
