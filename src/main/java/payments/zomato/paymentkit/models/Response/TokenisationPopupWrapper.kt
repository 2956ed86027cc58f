package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The popups a card verification ends with: one for success, one for failure. */
open class TokenisationPopupWrapper : Serializable {
    @Expose @SerializedName("success_state") var successState: TokenisationPopup? = null
    @Expose @SerializedName("failure_state") var failureState: TokenisationPopup? = null
}
