/*
 * Gives the Gson shape of the link_wallet answer. The payload arrives under a "response" key, and
 * the nested container unwraps it.
 */
package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to link_wallet: the status, a message, and the wallet once linked. */
open class GsonGenericLinkWalletResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("wallet") var wallet: com.zomato.library.payments.wallets.EvlaVik? = null

    class GsonGenericLinkWalletResponseContainer : Serializable {
        /**
         * The field is private, so read it through getLinkWalletResponse, which gives null when
         * the key is missing.
         */
        @Expose @SerializedName("response") private var response: GsonGenericLinkWalletResponse? = null
        fun getLinkWalletResponse(): GsonGenericLinkWalletResponse? = response
    }
}
