/*
 * Top-level Gson reply that pairs status, code, title and image with the nested OrderData and
 * OrderEvent; either object stays null if its key is absent.
 */
package app.ticket.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("order")
    @Expose
    var order: OrderData? = null

    @SerializedName("event")
    @Expose
    var event: OrderEvent? = null

    @SerializedName("code")
    @Expose
    private val code: Int = 0

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

}
