/*
 * Serializable Gson model of one ticket. It holds identifiers, event name, dates and venue,
 * coordinates, quantity and cost, and status. It also carries sponsor details, a QR code string
 * and display strings that arrive already formatted. Implementing java.io.Serializable requires
 * every field to be serializable, and the String, Int and Double fields here all are.
 */
package com.application.zomato.zomaland.data.tickets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Ticket : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int = 0
    @SerializedName("ticket_id")
    @Expose
    var ticketId: Int = 0
    @SerializedName("order_id")
    @Expose
    var orderId: Int = 0
    @SerializedName("event_name")
    @Expose
    var eventName: String? = null
    @SerializedName("start_date")
    @Expose
    var startDate: String? = null
    @SerializedName("end_date")
    @Expose
    var endDate: String? = null
    @SerializedName("event_venue_name")
    @Expose
    var eventVenueName: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null
    /**
     * Coordinates default to 0.0 when the response omits them. Since 0.0, 0.0 is a real point on
     * the map, it cannot serve as a "no location" marker.
     */
    @SerializedName("latitude")
    @Expose
    var latitude: Double = 0.toDouble()
    @SerializedName("longitude")
    @Expose
    var longitude: Double = 0.toDouble()
    @SerializedName("quantity")
    @Expose
    var quantity: Int = 0
    @SerializedName("total_cost")
    @Expose
    var totalCost: Int = 0
    @SerializedName("status")
    @Expose
    var status: Int = 0
    @SerializedName("sponsor_text")
    @Expose
    var sponsorText: String? = null
    @SerializedName("sponsor_image_url")
    @Expose
    var sponsorImageUrl: String? = null
    /**
     * Unlike quantity, the limit arrives as text, in both a full and a short form.
     */
    @SerializedName("max_allowed")
    @Expose
    var maxAllowed: String? = null
    @SerializedName("max_allowed_short")
    @Expose
    var maxAllowedShort: String? = null
    /**
     * Kept as the raw string from the response; no image is built from it here.
     */
    @SerializedName("qr_code")
    @Expose
    var qrCode: String? = null
    @SerializedName("ticket_disclaimer")
    @Expose
    var ticketDisclaimer: String? = null
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("start_date_formatted")
    @Expose
    var startDateFormatted: String? = null
    @SerializedName("time_formatted")
    @Expose
    var timeFormatted: String? = null
    @SerializedName("price_formatted")
    @Expose
    var priceFormatted: String? = null
    @SerializedName("user_ticket_id")
    @Expose
    var userTicketId: String? = null
    @SerializedName("info_text")
    @Expose
    var infoText: String? = null
    @SerializedName("qr_subtitle")
    @Expose
    var qrSubtitle: String? = null
    @SerializedName("info_text_color")
    @Expose
    var infoTextColor: String? = null
    /**
     * This is the only nullable numeric field, so an absent "show_chat" key leaves it null rather
     * than 0.
     */
    @SerializedName("show_chat") @Expose var showChat: Int? = null
}
