package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to removing a linked wallet. */
open class GsonGenericRemoveWalletResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null

    class GsonGenericRemoveWalletResponseContainer : Serializable {
        @Expose @SerializedName("response") var response: GsonGenericRemoveWalletResponse? = null
    }
}
