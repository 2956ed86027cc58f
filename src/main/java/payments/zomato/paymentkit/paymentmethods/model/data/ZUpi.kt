package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A saved UPI id (VPA) of the user. */
open class ZUpi : Serializable {
    @Expose @SerializedName("vpa") var vpa: String? = null
    @Expose @SerializedName("display_text") var displayText: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("status") var status: Int? = null
    @Expose @SerializedName("upi_id") var upiId: Long = 0
    @Expose @SerializedName("display_name") var displayName: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
    /** What the legacy payment-methods list shows in a dialog before acting on this item. */
    @Expose @SerializedName("popup_data") var popupData: com.zomato.library.payments.paymentmethods.model.data.PopupData? = null
    /** The payment type the list gives this UPI row (the UPI category's first subtype type); not sent by the API. */
    var paymentType: String? = null
}
