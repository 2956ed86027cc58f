/*
 * The useful fields sit under the body's "response" object, so readers go through details. Any
 * absent key stays null.
 */
package app.payment.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.payments.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * The server's answer to the default payment method request.
 */
class DefaultPaymentMethodResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("response") var details: Details? = null

    class Details : Serializable {
        @Expose @SerializedName("user_preferred_payment") var userPreferredPayment: UserPreferredPayment? = null
        @Expose @SerializedName("zomato_wallet") var zomatoWallet: ZWallet? = null
        /**
         * Nullable, so an absent key stays null rather than reading as false.
         */
        @Expose @SerializedName("show_loader_before_order") var showLoaderBeforeOrder: Boolean? = null
    }
}
