package app.country.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The user's country as the payment kit shows it next to phone and UPI inputs.
 */
class CountryModel2 : Serializable {
    @Expose @SerializedName("country_isd_code") var countryIsdCode: String? = null
    @Expose @SerializedName("country_flag") var countryFlag: String? = null

    /** Answer to get_country_details: the country under "response". */
    class CountryContainer : Serializable {
        @Expose @SerializedName("response") var response: CountryModel2? = null
    }
}
