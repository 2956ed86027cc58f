/*
 * Gives the Gson shape of the add_money answer, which holds only its status and message text.
 */
package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to add_money. */
open class WalletRechargeResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null

    class WalletRechargeResponseContainer : Serializable {
        /**
         * The JSON wraps the answer under "response", and this is null when that key is absent.
         */
        @Expose @SerializedName("response") var response: WalletRechargeResponse? = null
    }
}
