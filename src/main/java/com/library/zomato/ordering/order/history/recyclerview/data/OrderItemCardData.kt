package com.library.zomato.ordering.order.history.recyclerview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.RateNowSnippetData
import java.io.Serializable

/**
 * One past order in the order-history list: its tab (order) id, restaurant, status line, and the
 * rate-now snippet when the order can still be rated.
 */
class OrderItemCardData : UniversalRvData, Serializable {
    @SerializedName("tab_id")
    @Expose
    var tabId: String = ""

    @SerializedName("res_id")
    @Expose
    var resId: Int = 0

    @SerializedName("res_name")
    @Expose
    var resName: String? = null

    @SerializedName("order_status_text")
    @Expose
    var orderStatusText: String? = null

    @SerializedName("order_summary_text")
    @Expose
    var orderSummaryText: String? = null

    @SerializedName("rating_now_snippet")
    @Expose
    var ratingNowSnippetData: RateNowSnippetData? = null
}
