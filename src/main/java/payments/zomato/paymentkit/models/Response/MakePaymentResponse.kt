package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Outcome of starting a payment: its status ("success", "pending", "failed"), a message, the
 * track id, and for a pending one the bank page to open (redirect_url) and the address the bank
 * returns to when done (response_url).
 */
open class MakePaymentResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("track_id") var trackId: String? = null
    @Expose @SerializedName("redirect_url") var redirectUrl: String? = null
    @Expose @SerializedName("response_url") var responseUrl: String? = null
    @Expose @SerializedName("tokenisation_popup") var tokenisationPopup: TokenisationPopupWrapper? = null
}
