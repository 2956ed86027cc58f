/*
 * Gson-mapped parameters for a single-click payment request. The first four fields must be given
 * when the object is constructed. The last three default to null, so callers may leave them out.
 * Note that is_first_txn is carried as a String, not a Boolean.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SingleClickParams(
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("is_first_txn") val isFirstTransaction: String,
    @Expose @SerializedName("client_metadata_id") val clientMetadataId: String,
    @Expose @SerializedName("device_id") val deviceId: String,
    @Expose @SerializedName("partner_original_txn_id") val partnerOriginalTxnId: String? = null,
    @Expose @SerializedName("authentication_data") val authenticationData: String? = null,
    @Expose @SerializedName("wallet_enrollment_id") val walletEnrollmentId: String? = null
) : Serializable
