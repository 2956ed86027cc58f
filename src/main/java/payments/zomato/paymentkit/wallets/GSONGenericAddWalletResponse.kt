package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to add_wallet. */
open class GSONGenericAddWalletResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null

    class GsonGenericAddWalletResponseContainer : Serializable {
        @Expose @SerializedName("response") private var response: GSONGenericAddWalletResponse? = null
        fun getAddWalletResponse(): GSONGenericAddWalletResponse? = response
    }
}
