package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One wallet of the user, as get_all_wallets lists them. */
open class ZWalletWrapper : Serializable {
    @Expose @SerializedName("wallet_id") var walletId: Long? = null
    @Expose @SerializedName("wallet_type") var walletType: String? = null
    @Expose @SerializedName("balance") var balance: String? = null

    class Container : Serializable {
        @Expose @SerializedName("wallets") var wallets: List<ZWalletWrapper>? = null
    }
}
