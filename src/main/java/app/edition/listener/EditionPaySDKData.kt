/*
 * Gson model of the settings used to start a payment for a bill. Each property maps one JSON key
 * through @SerializedName, and @Expose marks it for Gson setups that include only exposed fields.
 */
package app.edition.listener

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionPaySDKData(
    @SerializedName("service_type")
    @Expose
    val serviceType: String?,

    @SerializedName("online_payments_flag")
    @Expose
    val isOnlinePayments: Int?,

    @SerializedName("additional_params")
    @Expose
    val paymentParams: String?,

    @SerializedName("payment_criteria")
    @Expose
    val paymentCriteria: String?,

    @SerializedName("force_active_check")
    @Expose
    val forceActiveCheck: String?
) {
    /** Settings the payment kit is started with for this bill. */
    @SerializedName("currency") @Expose val currency: String? = null

    /**
     * Fields declared in the class body rather than the constructor, like this one and the ones
     * around it, are left out of the data class's equals, hashCode, toString and copy. They stay
     * null unless set.
     */
    @SerializedName("merchant_id") @Expose val merchantId: String? = null

    @SerializedName("base_url") @Expose val baseUrl: String? = null

    @SerializedName("country_id") @Expose val countryId: Int? = null

    @SerializedName("token") @Expose val token: String? = null
}
