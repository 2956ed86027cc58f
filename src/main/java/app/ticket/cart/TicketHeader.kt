package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import q8.b0.a.nullToEmpty

/**
 * Gson fills backing fields directly, so the nullToEmpty calls in these getters run on each read, not
 * during parsing.
 */
class TicketHeader {

    @SerializedName("title")
    @Expose
    var title: String? = null
        get() = nullToEmpty(field)

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
        get() = nullToEmpty(field)

}
