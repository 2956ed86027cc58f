/*
 * Gson model of the event an order belongs to, nested in OrderResponse. Only name, imageUrl and
 * venue are public; the ids, status and dates stay private, and the dates are held as unparsed
 * strings.
 */
package app.ticket.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderEvent {

    /**
     * Int ids default to 0 when the key is absent.
     */
    @SerializedName("event_id")
    @Expose
    private val eventId: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("description")
    @Expose
    private val description: String? = null

    @SerializedName("city_id")
    @Expose
    private val cityId: Int = 0

    @SerializedName("country_id")
    @Expose
    private val countryId: Int = 0

    @SerializedName("visibility_start_date")
    @Expose
    private val visibilityStartDate: String? = null

    @SerializedName("start_date")
    @Expose
    private val startDate: String? = null

    @SerializedName("end_date")
    @Expose
    private val endDate: String? = null

    @SerializedName("status")
    @Expose
    private val status: Int = 0

    @SerializedName("event_venue_id")
    @Expose
    private val eventVenueId: Int = 0

    @SerializedName("image_url")
    @Expose
    var imageUrl: String? = null

    @SerializedName("created_at")
    @Expose
    private val createdAt: String? = null

    @SerializedName("updated_at")
    @Expose
    private val updatedAt: String? = null

    /**
     * Nested OrderVenue object; it stays null when the response has no venue key or sends null.
     */
    @SerializedName("venue")
    @Expose
    var venue: OrderVenue? = null

}
