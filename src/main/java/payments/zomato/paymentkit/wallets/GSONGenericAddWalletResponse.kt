package payments.zomato.paymentkit.wallets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to add_wallet. */
open class GSONGenericAddWalletResponse : Serializable {
    @Expose @SerializedName("status") private var status: String? = null
    @Expose @SerializedName("message") private var message: String? = null
    @Expose @SerializedName("wallet") private var zWallet: ZWallet? = null
    /** The reference the code request answers with; the link request sends it back with the code. */
    @Expose @SerializedName("auth_reference_id") var authReferenceId: String? = null
    /** 1 when the wallet is already linked (then [getzWallet] holds it). */
    @Expose @SerializedName("is_linked") var isLinked: Int = 0

    fun getStatus(): String? = status
    fun getMessage(): String? = message
    fun getzWallet(): ZWallet? = zWallet

    class GsonGenericAddWalletResponseContainer : Serializable {
        @Expose @SerializedName("response") private var response: GSONGenericAddWalletResponse? = null
        fun getAddWalletResponse(): GSONGenericAddWalletResponse? = response
    }
}
