package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Popup the tokenisation page shows after an action: an icon, a message and a button text.
 */
open class TokenisationPopup : Serializable {
    @Expose @SerializedName("icon") var iconData: IconData? = null
    @Expose @SerializedName("message") var message: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null

    class IconData : Serializable {
        @Expose @SerializedName("code") var code: String? = null
        @Expose @SerializedName("color") var color: String? = null
    }
}
