package app.payment.vpa

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to verify_and_save_vpa. */
open class AddVpaResponse : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("vpa") var vpa: String? = null

    /** The answer under its "response" key, as the payment options page reads it. */
    class AddVpaResponseWrapper : Serializable {
        @Expose @SerializedName("response") var response: AddVpaResponse? = null
    }
}
