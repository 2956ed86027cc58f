/*
 * Gson model of one line in an order's order_details list. Public properties give the item type,
 * quantity, title and formatted total; the raw costs, ids and dates are private.
 */
package app.ticket.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem2 {
    @SerializedName("id")
    @Expose
    private val id: Int = 0

    @SerializedName("order_id")
    @Expose
    private val orderId: Int = 0

    @SerializedName("item_name")
    @Expose
    private val itemName: String? = null

    @SerializedName("item_type")
    @Expose
    var itemType: String? = null

    @SerializedName("item_id")
    @Expose
    private val itemId: String? = null

    /**
     * Defaults to 0 when the key is missing.
     */
    @SerializedName("quantity")
    @Expose
     var quantity: Int = 0

    /**
     * unit_cost and total_cost are Int, so Gson fails the whole parse if the server sends a
     * fractional number such as 12.5.
     */
    @SerializedName("unit_cost")
    @Expose
    private val unitCost: Int = 0

    @SerializedName("total_cost")
    @Expose
    private val totalCost: Int = 0

    @SerializedName("start_date")
    @Expose
    private val startDate: String? = null

    @SerializedName("end_date")
    @Expose
    private val endDate: String? =null

    @SerializedName("unit_cost_text")
    @Expose
    private val unitCostText: String? = null

    @SerializedName("total_price_formatted")
    @Expose
    var totalPriceFormatted: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("created_at")
    @Expose
    private val createdAt: String? =null

    @SerializedName("updated_at")
    @Expose
    private val updatedAt: String? =null
}
