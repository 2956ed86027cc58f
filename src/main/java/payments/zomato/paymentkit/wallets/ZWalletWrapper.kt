package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The user's wallets, as get_all_wallets lists them: one container per wallet. */
open class ZWalletWrapper : Serializable {
    @Expose @SerializedName("wallets") var walletContainers: List<WalletContainer> = emptyList()

    /** Wrapper for {"wallet": {...}}. */
    class WalletContainer : Serializable {
        @Expose @SerializedName("wallet") var wallet: ZWallet = ZWallet()
    }

    /** Answer to get_all_wallets: the wallets under "response". */
    class Container : Serializable {
        @Expose @SerializedName("response") var walletWrapper: ZWalletWrapper = ZWalletWrapper()
    }
}
