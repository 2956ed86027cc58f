package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import q8.b0.a.X2

/**
 * Gson fills backing fields directly, so the X2 calls in these getters run on each read, not
 * during parsing.
 */
class TicketHeader {

    @SerializedName("title")
    @Expose
    var title: String? = null
        get() = X2(field)

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        get() = X2(field)

}
