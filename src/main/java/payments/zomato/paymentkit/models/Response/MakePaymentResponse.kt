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
    @Expose @SerializedName("transaction") var transaction: Transaction? = null

    /** The transaction the payment made. */
    class Transaction : Serializable {
        @Expose @SerializedName("track_id") var trackId: String? = null
        @Expose @SerializedName("vsc_data") var vscData: VscData? = null
    }

    /** One-click data of the transaction: the repeat token for the card, if given. */
    class VscData : Serializable {
        @Expose @SerializedName("vsc_token") var vscToken: String? = null
    }
}
