package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Plain status/message answer of the payments API. */
open class GSONGenericResponseObject : Serializable {
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("message") var message: String? = null

    class GsonGenericResponseContainer : Serializable {
        @Expose @SerializedName("response") var responseContainer: GSONGenericResponseObject? = null
    }
}
