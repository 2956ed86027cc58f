package app.cart.storage

import app.http.GsonHelper
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.models.OrderType

class SavedCartData @JvmOverloads constructor(
    var orderJson: String? = null,
    var userAddress: UserAddress? = null,
    var timestamp: Long = 0,
    var orderType: OrderType? = null,
    var isFromCart: Boolean = false,
    var isReorder: Boolean = false,
    var guestCount: Int = 0,
    var restaurantName: String? = "",
    var restaurantImage: String? = "",
    var couponCode: String? = "",
    var isSaved: Boolean = false,
    var isDeleted: Boolean = false,
    var isLocked: Boolean = false,
    var note: String? = "",
    var savedCartIdentifier: SavedCartIdentifier? = null
) {

    /**
     * The restaurant the cart is for. The saved row keeps it in the field this class calls
     * guestCount (the store writes the restaurant's id there and reads its res_id column into it).
     */
    val resId: Int get() = guestCount

    /** Whether the saved cart holds any dish. */
    val hasItems: Boolean get() = getItemCount() > 0

    /**
     * Parses orderJson again on every call; a null orderJson gives null.
     */
    fun getOrder(): Order? {
        return GsonHelper.getGson().fromJson(orderJson, Order::class.java)
    }

    /**
     * Sums item quantities, skipping null items. Example: quantities 2 and 3 give 5. A null,
     * unparseable-to-null or empty order gives 0.
     */
    fun getItemCount(): Int {
        var count = 0
        // Each getOrder() call here parses the JSON again.
        if (getOrder() != null && getOrder()!!.dishes != null && getOrder()!!.dishes.size != 0) {
            getOrder()?.dishes?.let {
                for (orderItem: OrderItem? in it) {
                    if (null != orderItem) {
                        count += orderItem.quantity
                    }
                }
            }
        }
        return count
    }
}
