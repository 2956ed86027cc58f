/*
 * Gson model of an event's ticket page, holding its name, image, Venue, TicketItem list and
 * currency settings; the string getters pass the stored value through nullToEmpty on every read.
 */
package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import q8.b0.a.nullToEmpty

class TicketEvent {
    @SerializedName("name")
    @Expose
    var name: String? = null
        get() = nullToEmpty(field)

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null
        get() = nullToEmpty(field)

    @SerializedName("venue")
    @Expose
    var venue: Venue? = null

    @SerializedName("ticket_items")
    @Expose
    var ticketItems: List<TicketItem>? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null
        get() = nullToEmpty(field)

    @SerializedName("currency_affix")
    @Expose
    private var currencyAffix: String? = null

    /**
     * True only when the affix, trimmed and lowercased, equals "prefix": " Prefix " matches,
     * "suffix" does not.
     */
    fun isCurrencyAffixPrefix(): Boolean = nullToEmpty(currencyAffix).trim().lowercase() == "prefix"
}
