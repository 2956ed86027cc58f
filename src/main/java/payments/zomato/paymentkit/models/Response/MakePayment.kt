package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to make_payment / verify_card: the status and where the payment continues. */
open class MakePayment : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("track_id") var trackId: String? = null
    @Expose @SerializedName("redirect_url") var redirectUrl: String? = null
    @Expose @SerializedName("response_url") var responseUrl: String? = null
}
