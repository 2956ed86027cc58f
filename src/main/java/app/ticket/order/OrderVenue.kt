/*
 * Gson model of the venue inside OrderEvent; only name is public, while the id, address, type and
 * coordinates are private.
 */
package app.ticket.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderVenue {
    @SerializedName("venue_id")
    @Expose
    private val venueId: Int = 0

    @SerializedName("name")
    @Expose
     var name: String? = null

    @SerializedName("address")
    @Expose
    private val address: String? = null

    @SerializedName("venue_type")
    @Expose
    private val venueType: String? = null

    @SerializedName("venue_entity_id")
    @Expose
    private val venueEntityId: Int = 0

    /**
     * Coordinates default to 0.0 rather than null, so a missing latitude or longitude looks the
     * same as a real 0.0.
     */
    @SerializedName("latitude")
    @Expose
    private val latitude = 0.toDouble()

    @SerializedName("longitude")
    @Expose
    private val longitude = 0.toDouble()

    @SerializedName("created_at")
    @Expose
    private val createdAt: String? =null

    @SerializedName("updated_at")
    @Expose
    private val updatedAt: String? =null

}
