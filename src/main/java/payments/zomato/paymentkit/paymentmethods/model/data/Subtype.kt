/*
 * Holds one payment method as the server describes it. Each field maps to the JSON key in its
 * SerializedName, and every field is nullable, so a key the answer leaves out stays null. The
 * class is Serializable, so it can be passed between screens.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A generic payment method of a section (pay later, net banking entry, a UPI app …). */
open class Subtype : Serializable {
    /**
     * The JSON key is payment_method_type, but the field is held here as type.
     */
    @Expose @SerializedName("payment_method_type") var type: String? = null
    /**
     * This is a nullable Long, so a missing id stays null instead of becoming 0.
     */
    @Expose @SerializedName("payment_method_id") var id: Long? = null
    @Expose @SerializedName("title") var title: String? = null
    @Expose @SerializedName("subtitle") var subtitle: String? = null
    @Expose @SerializedName("image_url") var imageUrl: String? = null
    @Expose @SerializedName("status") var status: Int? = null
    @Expose @SerializedName("display_text") var displayText: String? = null
    @Expose @SerializedName("subtitle_color") var subtitleColor: String? = null
    @Expose @SerializedName("description") var description: String? = null
    @Expose @SerializedName("description_color") var descriptionColor: String? = null
    /**
     * There are two separate LinkingData blocks: this one sets up the UPI collect input, and the
     * next one sets up wallet linking. Either may be absent.
     */
    @Expose @SerializedName("upi_collect_linking_data") var upiCollectLinkingData: LinkingData? = null
    @Expose @SerializedName("wallet_linking_data") var walletLinkingData: LinkingData? = null
}
