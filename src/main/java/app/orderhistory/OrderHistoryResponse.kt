package app.orderhistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData

/** One page of past orders; has_more says whether another page can be asked for. */
class OrderHistoryResponse {
    @SerializedName("header_title")
    @Expose
    val headerTitle: String? = null

    @SerializedName("orders")
    @Expose
    val orders: List<OrderItemCardData>? = null

    @SerializedName("has_more")
    @Expose
    val hasMore: Boolean = false
}
