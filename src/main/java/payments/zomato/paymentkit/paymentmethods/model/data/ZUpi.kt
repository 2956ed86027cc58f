package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved UPI id (VPA) of the user. */
open class ZUpi : Serializable {
    @Expose @SerializedName("vpa") var vpa: String? = null
    @Expose @SerializedName("display_text") var displayText: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("status") var status: String? = null
}
