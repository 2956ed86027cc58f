/*
 * Parses a payment status reply wrapped under "response", exposing only a success flag and a
 * null-safe message.
 */
package app.payments.status

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusResponse {

    @Expose
    @SerializedName("status")
    private var status: String = ""

    @SerializedName("bank_account_id")
    @Expose
    private var bankAccountId: String = ""

    @SerializedName("message")
    @Expose
    private var _message: String = ""

    val message: String
        get() = if (TextUtils.isEmpty(_message)) "" else _message

    /**
     * The match is exact and case-sensitive, so "SUCCESS" or a missing status gives false.
     */
    val isSuccess: Boolean
        get() = "success" == status

    class ResponseContainer {
        @SerializedName("response")
        @Expose
        var response: PaymentStatusResponse? = null
    }
}
