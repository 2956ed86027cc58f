/*
 * A Gson-mapped, serializable answer carrying a country id and currency; each stays null when
 * absent from the JSON.
 */
package app.country.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to get_country_details. */
open class CountryContainer : Serializable {
    @Expose @SerializedName("country_id") var countryId: String? = null
    @Expose @SerializedName("currency") var currency: String? = null
}
