/*
 * Gson model for the user details nested in the cart response: phone verification, country, phone
 * number, currency and email.
 */
package payment.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isPhoneVerified is an Int rather than a Boolean, and the country ISD code is kept apart from the
 * phone number.
 */
data class ZomalandUserModel(
    @SerializedName("is_phone_verified")
    @Expose
    val isPhoneVerified: Int?,
    @SerializedName("country_id")
    @Expose
    val countryID: Int?,
    @SerializedName("country_isd_code")
    @Expose
    val countryISDCode: String?,
    @SerializedName("phone")
    @Expose
    val phoneNumber: String?,
    @SerializedName("currency")
    @Expose
    val currency: String?,
    @SerializedName("currency_affix")
    @Expose
    val currencyAffix: String?,
    @SerializedName("email")
    @Expose
    val email: String?
)
