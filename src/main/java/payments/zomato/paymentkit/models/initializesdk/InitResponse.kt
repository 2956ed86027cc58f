package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to init / configure of the payment kit. */
open class InitResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("sdk_config") var sdkConfig: String? = null
}
