package payments.zomato.paymentkit.paymentmethods.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to get_retry_payment_methods. */
open class RetryPaymentResponse : Serializable {
    @Expose @SerializedName("title") var title: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
}
