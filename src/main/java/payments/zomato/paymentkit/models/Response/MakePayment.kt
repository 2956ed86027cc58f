package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to make_payment / verify_card: the payment's outcome under "response". */
open class MakePayment : Serializable {
    @Expose @SerializedName("response") var response: MakePaymentResponse? = null
}
