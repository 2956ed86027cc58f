/*
 * Gson fills fields by their serialized names; any missing key leaves its field null, including
 * the whole banks list.
 */
package app.payment.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to get_banks: the net-banking banks. */
open class BankListResponse : Serializable {
    @Expose @SerializedName("banks") var banks: List<Bank>? = null

    class Bank : Serializable {
        @Expose @SerializedName("bank_code") var code: String? = null
        @Expose @SerializedName("bank_name") var name: String? = null
    }
}
