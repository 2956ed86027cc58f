package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a method that must be linked first (a wallet by phone number, a UPI id) asks for its input
 * when its row is opened: the texts and image, the field's hint, allowed characters and check, the
 * error shown when the check fails, and the country flag and code in front of a phone number.
 */
class LinkingData : Serializable {
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("button_text") var buttonText: String? = null
    @Expose @SerializedName("placeholder") var placeholder: String? = null
    @Expose @SerializedName("input_digits") var inputDigits: String? = null
    @Expose @SerializedName("regex") var regex: String? = null
    @Expose @SerializedName("error_message") var errorMessage: String? = null
    @Expose @SerializedName("country_flag") var countryFlag: String? = null
    @Expose @SerializedName("country_code") var countryCode: String? = null
}
