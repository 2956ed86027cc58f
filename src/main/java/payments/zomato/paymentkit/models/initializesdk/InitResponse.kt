package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to init / configure of the payment kit. */
open class InitResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("sdk_config") var sdkConfig: String? = null
    /** The one-click certificate the card network's kit is set up with. */
    @Expose @SerializedName("vsc_cert") var vscCert: String? = null
    /** The largest amount a one-click repeat payment may have. */
    @Expose @SerializedName("vsc_repeat_tx_max_amount") var vscRepeatTxMaxAmount: String? = null
    /** Google Pay's readiness request (JSON) for this app. */
    @Expose @SerializedName("gpay_sdk_configuration") var gpaySdkConfigurationString: String? = null
}
