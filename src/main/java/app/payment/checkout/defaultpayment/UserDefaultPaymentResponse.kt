package app.payment.checkout.defaultpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to get_user_default_payment. */
open class UserDefaultPaymentResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("payment_method_type") var paymentMethodType: String? = null
    @Expose @SerializedName("payment_method_id") var paymentMethodId: String? = null
}
