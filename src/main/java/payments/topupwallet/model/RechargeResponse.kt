/*
 * Gson model of the initiate-recharge reply; the view model accepts it only when status is
 * "success" and rechargeOrderId is non-null.
 */
package payments.topupwallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("recharge_order_id")
    val rechargeOrderId: String?,
    @Expose
    @SerializedName("message")
    val message: String?
)
