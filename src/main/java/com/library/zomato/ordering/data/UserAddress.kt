package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.zdatakit.response.Place
import java.io.Serializable

/**
 * A saved delivery address of the user, as the server sends it: its id, the entity (subzone) it
 * belongs to, coordinates, display texts and delivery details.
 */
open class UserAddress : Serializable {
    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("entity_id")
    var entityId: Int = 0

    @Expose
    @SerializedName("entity_type")
    var entityType: String? = null

    @Expose
    @SerializedName("alias")
    var alias: String? = null

    @Expose
    @SerializedName("delivery_subzone_id")
    var deliverySubzoneId: Int = 0

    @Expose
    @SerializedName("delivery_subzone_name")
    var deliverySubzoneName: String? = null

    @Expose
    @SerializedName("display_title")
    var displayTitle: String? = null

    @Expose
    @SerializedName("display_subtitle")
    var displaySubtitle: String? = null

    @Expose
    @SerializedName("address_text")
    var addressText: String? = null

    @Expose
    @SerializedName("is_order_location")
    var isOrderLocation: Int = 0

    @Expose
    @SerializedName("latitude")
    var latitude: Double = 0.0

    @Expose
    @SerializedName("longitude")
    var longitude: Double = 0.0

    @Expose
    @SerializedName("place")
    var place: Place? = null

    @Expose
    @SerializedName("city_id")
    var cityId: Int = 0

    @Expose
    @SerializedName("icon")
    var icon: IconData? = null

    @Expose
    @SerializedName("distance")
    var distance: String? = null

    @Expose
    @SerializedName("restaurant_delivers")
    var isRestaurantDelivers: Boolean = false

    @Expose
    @SerializedName("is_pin_required")
    var isPinRequired: Boolean? = null

    @Expose
    @SerializedName("special_instructions")
    var specialInstructions: String? = null

    constructor()

    /** An address known by its id and coordinates only (e.g. from a link); [isOrderLocation] 1 marks a delivery location. */
    constructor(id: Int, latitude: Double, longitude: Double, isOrderLocation: Int) {
        this.id = id
        this.latitude = latitude
        this.longitude = longitude
        this.isOrderLocation = isOrderLocation
    }

    /** Whether the address still needs its pin (false when the answer doesn't say). */
    fun getIsPinRequired(): Boolean = isPinRequired == true
}
