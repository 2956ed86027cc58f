package app.payment.checkout.defaultpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to get_user_default_payment. */
open class UserDefaultPaymentResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("payment_method_type") var paymentMethodType: String? = null
    @Expose @SerializedName("payment_method_id") var paymentMethodId: String? = null
    @Expose @SerializedName("display_text") var displayText: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
    /** "1" when the method can be used now. */
    @Expose @SerializedName("method_status") var methodStatus: String? = null
}
