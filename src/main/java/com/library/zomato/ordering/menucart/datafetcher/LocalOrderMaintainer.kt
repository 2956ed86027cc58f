package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/**
 * The cart's own copy of the order sent to the server: the dishes in the cart, and the extra lines
 * the user chose on the bill (tip, on-time-or-free, priority delivery) as misc lines by type. The
 * server's last answer gives the totals. A membership plan taken in the cart goes as a misc line.
 */
class LocalOrderMaintainer {

    private var dishes = ArrayList<OrderItem>()
    private val extras = LinkedHashMap<String, OrderItem>()
    private var serverOrder: Order? = null
    private var goldPlanResult: GoldPlanResult? = null

    val utility = Utility()

    inner class Utility {
        /** The grand total of the server's last answer, else the dishes' total. */
        val totalAmount: Double
            get() = serverOrder?.total?.firstOrNull()?.total_cost
                ?: dishes.sumOf { it.total_cost }

        val subTotal2: OrderItem?
            get() = serverOrder?.subtotal2?.firstOrNull()

        /** The credits line of the server's last answer; there is one when credits can be used. */
        private val creditLine: OrderItem?
            get() = serverOrder?.misc?.firstOrNull { it.type == "zomato_credits" }

        val isZomatoCreditAvailable: Boolean
            get() = creditLine != null

        val zomatoCreditDisplayCost: String?
            get() = creditLine?.display_cost

        /** The dishes in the cart (those with a quantity). */
        val dishes: List<OrderItem>
            get() = this@LocalOrderMaintainer.dishes
    }

    fun updateDishes(selectedItems: HashMap<String, ArrayList<OrderItem>>) {
        dishes = ArrayList(selectedItems.values.flatten().filter { it.quantity > 0 })
    }

    fun updateGoldMemberShip(goldPlanResult: GoldPlanResult?) {
        this.goldPlanResult = goldPlanResult
    }

    fun syncWith(order: Order) {
        serverOrder = order
    }

    /** The order to send: the cart's dishes and the chosen extra lines. */
    fun getCleanedUpOrder(isGoldApplied: Boolean): Order {
        val order = Order()
        order.dishes = ArrayList(dishes)
        order.misc = ArrayList(extras.values)
        // The membership plan taken from the cart's plan sheet goes as a misc line of its own.
        goldPlanResult?.let { plan ->
            order.misc.add(OrderItem().apply { type = "membership"; item_id = plan.planId.toString(); quantity = 1; unit_cost = plan.cost; total_cost = plan.cost })
        }
        return order
    }

    fun addTip(amount: Double) = putExtra("tip", amount, null, amount > 0)

    fun addOTOF(amount: Double, itemName: String, isChecked: Boolean) =
        putExtra("on_time_or_free", amount, itemName, isChecked)

    fun addPriorityDelivery(amount: Double, itemName: String, isChecked: Boolean) =
        putExtra("priority_delivery", amount, itemName, isChecked)

    /**
     * Adds or removes the donation the server's last answer offers; true when the order changed
     * (there is such a donation and its state is new).
     */
    fun updateDonationItem(isChecked: Boolean): Boolean {
        val offered = serverOrder?.misc?.firstOrNull { it.type == "donations" } ?: return false
        if (extras.containsKey("donations") == isChecked) return false
        putExtra("donations", offered.unit_cost, offered.item_name, isChecked)
        return true
    }

    fun clearTipData() { extras.remove("tip") }

    fun clearOTOFData() { extras.remove("on_time_or_free") }

    fun clearPriorityDeliveryData() { extras.remove("priority_delivery") }

    private fun putExtra(type: String, amount: Double, name: String?, taken: Boolean) {
        if (!taken) {
            extras.remove(type)
            return
        }
        extras[type] = OrderItem().apply {
            this.type = type
            item_name = name
            quantity = 1
            unit_cost = amount
            total_cost = amount
        }
    }
}
