package support.utils

import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.logging.ZCrashLogger

/** Small helpers of the cart's dish lines. */
object StringUtils {

    /** Leaves the dish about to be added (id, name, quantity) on the crash trail. */
    @JvmStatic
    fun recordItem(orderItem: OrderItem) {
        ZCrashLogger.log("cart add: ${orderItem.item_id} ${orderItem.item_name} x${orderItem.quantity}")
    }
}
