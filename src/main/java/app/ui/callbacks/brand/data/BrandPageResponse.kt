/*
 * Gson maps the JSON keys "name" and "restaurants" onto these fields, and Serializable lets the
 * whole response be stored or passed on.
 */
package app.ui.callbacks.brand.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

import com.application.zomato.data.Restaurant

/** A brand's page: its name and its restaurants. */
class BrandPageResponse : Serializable {
    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * Null, not empty, when the response has no such key.
     */
    @Expose
    @SerializedName("restaurants")
    var restaurants: ArrayList<Restaurant>? = null
}
