/*
 * Gson model of one ticket row, with id, title, prices and their formatted strings, stock limits
 * and pop-up texts. Nullable number getters return 0 or 0.0 in place of null, and string getters
 * apply nullToEmpty.
 */
package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import q8.b0.a.nullToEmpty

class TicketItem {
    @SerializedName("ticket_id")
    @Expose
    var ticketId: Int? = null
        get() = field ?: 0

    @SerializedName("date")
    @Expose
    private var date: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null
        get() = nullToEmpty(field)

    @SerializedName("quantity")
    @Expose
    var quantity: Int? = null
        get() = field ?: 0

    @SerializedName("original_price")
    @Expose
    private var originalPrice: String? = null

    @SerializedName("price")
    @Expose
    var price: Double? = null
        get() = field ?: 0.0

    @SerializedName("original_price_formatted")
    @Expose
    var originalPriceFormatted: String? = null
        get() = nullToEmpty(field)

    @SerializedName("price_formatted")
    @Expose
    var priceFormatted: String? = null
        get() = nullToEmpty(field)

    @SerializedName("total_price_formatted")
    @Expose
    var totalPriceFormatted: String? = null
        get() = nullToEmpty(field)


    /**
     * Non-null with a default of 0, so a missing max_count reads as 0.
     */
    @SerializedName("max_count")
    @Expose
    var maxCount: Int = 0

    @SerializedName("sold_out")
    @Expose
    private var soldOut = 0

    /**
     * Only a sold_out value of exactly 1 counts as sold out; 0, 2 or a missing key all give false.
     */
    fun isSoldOut(): Boolean {
        return soldOut == 1
    }

    @SerializedName("stepper_blocker_text")
    @Expose
    var stepperBlockerText: String? = null

    /**
     * An explicit JSON null still overwrites the "" default with null; the getter then applies
     * nullToEmpty.
     */
    @SerializedName("image")
    @Expose
    var image: String? = ""
        get() = nullToEmpty(field)

    @Expose
    @SerializedName("pop_up_title")
    var popUpTitle: String? = ""
        get() = nullToEmpty(field)

    @Expose
    @SerializedName("pop_up_subtitle")
    var popUpSubtitle: String? = ""
        get() = nullToEmpty(field)
}
