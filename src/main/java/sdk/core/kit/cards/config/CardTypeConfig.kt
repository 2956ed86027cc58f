package sdk.core.kit.cards.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One card network the add-card screen accepts, as the card validation data lists it: the bin
 * pattern that recognises its numbers, the pattern that groups the digits for display, the valid
 * lengths and whether the Luhn check and an expiry date apply.
 */
data class CardTypeConfig(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("bin_regex") val binRegex: String = "",
    @Expose @SerializedName("format_regex") val formatRegex: String = "(\\d{1,4})",
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("expiry_mandatory") val expiryMandatory: Int = 1,
    @Expose @SerializedName("lengths") val lengths: List<Int>? = null,
    @Expose @SerializedName("luhn_check") val luhnCheck: Int = 1,
    @Expose @SerializedName("cvv_length") val cvvLength: Int = 3
) : Serializable
