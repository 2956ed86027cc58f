/*
 * Gson model of a credit-line reply: status, credit limit and grace-period message, all nullable
 * strings under snake_case keys.
 */
package app.payments.credit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditLineData(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("credit_limit")
    val creditLimit: String?,

    @Expose
    @SerializedName("grace_period_message")
    val gracePeriodMessage: String?
)
