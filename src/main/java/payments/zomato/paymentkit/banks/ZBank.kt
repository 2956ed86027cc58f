package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A net-banking bank. */
open class ZBank : Serializable {
    /** Which kind of bank method this is (netbanking or bank transfer); null when not said. */
    var methodType: com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType? = null

    constructor()

    constructor(methodType: com.zomato.library.payments.paymentmethods.model.data.PaymentMethodType) {
        this.methodType = methodType
    }

    @Expose @SerializedName("id") var id: Long = 0
    @Expose @SerializedName("bank_code") var bankCode: String? = null
    @Expose @SerializedName("bank_name") var bankName: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("status") var status: Int? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("name") var name: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
    /** What the legacy payment-methods list shows in a dialog before acting on this item. */
    @Expose @SerializedName("popup_data") var popupData: com.zomato.library.payments.paymentmethods.model.data.PopupData? = null
}
