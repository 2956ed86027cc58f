/*
 * Parses a disbursement banks reply: ResponseContainer reads it under the "response" key, and the
 * getters turn the raw status and list into a flag and a non-null list.
 */
package app.disbursement.model

import app.resources3.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DisbursementBanksResponse {

    @SerializedName("status") @Expose private var status: String = ""
    @SerializedName("disbursement_banks") @Expose private var disbursementBanks: List<Bank>? = null

    val isSuccess: Boolean
        get() = "success" == status

    /**
     * Returns a fresh empty ArrayList when ListUtils reports the parsed list null or empty,
     * otherwise the parsed list itself.
     */
    val banks: List<Bank>
        get() = if (ListUtils.isNullOrEmpty(disbursementBanks)) ArrayList() else disbursementBanks!!

    class ResponseContainer {
        @SerializedName("response") @Expose var response: DisbursementBanksResponse? = null
    }
}
